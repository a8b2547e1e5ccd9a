package unnamed;

/**
 * A factory that is also told the key the model is stored under.
 */
public abstract class KeyedViewModelFactory implements ViewModelFactory {
    public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);
}
