/*
 * Builds a view model by reflection, calling the requested class's public constructor that takes
 * one Application and passing the stored application.
 */
package unnamed;

import android.app.Application;

/**
 * Makes AndroidViewModels through their (Application) constructor.
 */
public class AndroidViewModelFactory implements ViewModelFactory {
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // A missing constructor or one that throws ends here, wrapped in an unchecked
            // RuntimeException.
            return modelClass.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
