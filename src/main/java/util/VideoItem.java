package util;

public class VideoItem {
    public String title;
    public String videoThumb;
    public String videoLink;
    public String videoZip;
    /** 0 a video, 1 an ad slot. */
    public int itemType;
}
