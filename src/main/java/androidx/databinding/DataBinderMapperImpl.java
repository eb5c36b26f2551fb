package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It hands every layout lookup to the
 * app's mapper, which brings in the common and library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mitetro.consumer.android.DataBinderMapperImpl());
  }
}
