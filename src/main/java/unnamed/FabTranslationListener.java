package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Sets the FAB's horizontal translation from the bottom app bar for the stored position. It then
 * calls m with true and a callback whose b passes the same bar to BottomAppBar.w.
 */
public class FabTranslationListener extends FloatingActionButton.a {
    public final BottomAppBar bottomAppBar;
    public final int position;

    public FabTranslationListener(BottomAppBar bottomAppBar, int i) {
        this.bottomAppBar = bottomAppBar;
        this.position = i;
    }

    @Override
    public void a(@NonNull FloatingActionButton floatingActionButton) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        int position = this.position;
        int barConstant = BottomAppBar.e0;
        floatingActionButton.setTranslationX((float) bottomAppBar.B(position));
        floatingActionButton.m(new FloatingActionButton.a() {
            @Override
            public void b(@NonNull FloatingActionButton fab) {
                BottomAppBar.w(bottomAppBar);
            }
        }, true);
    }
}
