package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the obfuscated controller parent (kg0): its attached controllers and those whose timer fired. */
public class kg0 {

    public final List<qg0> children = new ArrayList<>();
    public final List<qg0> fired = new ArrayList<>();

    public void a(qg0 child) {
        fired.add(child);
    }
}
