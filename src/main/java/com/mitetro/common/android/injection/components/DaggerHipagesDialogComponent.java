/*
 * Backs HipagesDialogComponent without holding any module or provider; both create() and the
 * Builder simply construct a new instance, so one instance behaves like any other.
 */
package com.mitetro.common.android.injection.components;

import com.mitetro.common.android.injection.modules.HipagesDialogModule;
import com.mitetro.common.android.ui.HipagesDialog;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerHipagesDialogComponent implements HipagesDialogComponent {
  private DaggerHipagesDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static HipagesDialogComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(final HipagesDialog.Builder builder) {

  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder hipagesDialogModule(HipagesDialogModule hipagesDialogModule) {
      // The module is still null-checked, so passing null throws a NullPointerException even
      // though the argument is otherwise ignored.
      Preconditions.checkNotNull(hipagesDialogModule);
      return this;
    }

    public HipagesDialogComponent build() {
      return new DaggerHipagesDialogComponent();
    }
  }
}
