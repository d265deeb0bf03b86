package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this exact name. It merges the app's layout mapper
 * with the mappers it depends on (the data binding adapters' own).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gardenor.ccgsocle.DataBinderMapperImpl());
  }
}
