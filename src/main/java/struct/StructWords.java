/*
 * Plain public-field record of one word entry with its definition and category.
 */
package struct;

public class StructWords {

    public int id;

    public int status;

    public String word;

    public String definition;

    public String category;

}
