package unnamed;

/** Stand-in for kotlin.Unit: the one value a Function returns when it has nothing to return. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
