package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil loads by this name; it merges the app's mapper (which in turn
 * lists the library adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new uk.co.alviro.creditcard.DataBinderMapperImpl());
  }
}
