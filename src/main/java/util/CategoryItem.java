/*
 * A category's name, which CategoryAdapter shows, and its image string.
 */
package util;

public class CategoryItem {
    public String category;
    public String image;
}
