package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a library controller parent: its attached controllers and those whose timer fired. */
public class ControllerParent {

    public final List<BaseController> children = new ArrayList<>();
    public final List<BaseController> fired = new ArrayList<>();

    public void onTimerFired(BaseController child) {
        fired.add(child);
    }
}
