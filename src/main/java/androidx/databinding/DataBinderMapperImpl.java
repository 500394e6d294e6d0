package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's mapper and, through its
 * dependencies, those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvavel.iscreentv.DataBinderMapperImpl());
  }
}
