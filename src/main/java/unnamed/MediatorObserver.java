package unnamed;

import androidx.lifecycle.Observer;

/**
 * Sets each value of a mediator's source, mapped, as the mediator's value.
 */
public final class MediatorObserver implements Observer<Object> {
    public final MediatorLiveData<Object> result;
    public final Function mapper;

    public MediatorObserver(MediatorLiveData<Object> result, Function mapper) {
        this.result = result;
        this.mapper = mapper;
    }

    @Override
    public void onChanged(Object value) {
        result.setValue(mapper.onUpdate(value));
    }
}
