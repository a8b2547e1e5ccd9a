package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Sets the FAB's horizontal translation from the bottom app bar for the stored position. It then
 * calls show with true and a callback whose onShown ends the same bar's mode-change animation.
 */
public class FabTranslationListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;
    public final int position;

    public FabTranslationListener(BottomAppBar bottomAppBar, int position) {
        this.bottomAppBar = bottomAppBar;
        this.position = position;
    }

    @Override
    public void onHidden(@NonNull FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(bottomAppBar.getFabTranslationX(position));
        floatingActionButton.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(@NonNull FloatingActionButton fab) {
                bottomAppBar.dispatchAnimationEnd();
            }
        }, true);
    }
}
