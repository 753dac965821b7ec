/*
 * Stand-in for the shaped navigation drawer library (not served): a plain NavigationView that
 * keeps the shape it is given in its settings but draws as a rectangle.
 */
package softpro.naseemali;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;

public class ShapedNavigationView extends NavigationView {
    private final Settings settings = new Settings();

    public ShapedNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        private int shape;

        public void a(int shape) {
            this.shape = shape;
        }
    }
}
