/*
 * One list row: raw style string, shown text, ad flag.
 */
package unnamed;

public class StyleItem {
    public String style_string;
    public String style_content;
    public boolean onADV;

    public StyleItem(){
        onADV=false;
    }
}
