package android.databinding;

/**
 * The entry mapper that DataBindingUtil loads by name. It merges the app's own mapper, as the
 * data binding compiler generates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalsarix.health.meditor.DataBinderMapperImpl());
  }
}
