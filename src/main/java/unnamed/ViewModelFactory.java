package unnamed;

/**
 * Makes a view model of the given class.
 */
public interface ViewModelFactory {
    <T extends ViewModel> T create(Class<T> modelClass);
}
