/*
 * Builds AbenaViewModel instances that all share one AbenaRepository, which the constructor
 * creates from an ApiService2 obtained through ServiceLocator2.
 */
package avatar;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import network.ApiService2;
import network.ServiceLocator2;

import repository.AbenaRepository;

public class AbenaViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final AbenaRepository repository;

    public AbenaViewModelFactory() {
        ApiService2 apiService2 = ServiceLocator2.getInstance().create(ApiService2.class);
        repository = new AbenaRepository(apiService2);
    }

    /**
     * The unchecked cast holds because the check below only lets through AbenaViewModel or one of
     * its supertypes.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // isAssignableFrom is true for AbenaViewModel itself or any supertype such as ViewModel;
        // every other class throws.
        if (!modelClass.isAssignableFrom(AbenaViewModel.class)) {
            throw new IllegalArgumentException("ViewModel not found");
        }
        return (T) new AbenaViewModel(repository);
    }
}
