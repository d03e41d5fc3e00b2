package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_data_sheet_section, whose root is the section's title itself.
 */
public final class DataSheetSectionBinding implements ViewBinding {
  @NonNull
  public final TextView section;

  public DataSheetSectionBinding(@NonNull TextView section) {
    this.section = section;
  }

  @Override
  @NonNull
  public View getRoot() {
    return section;
  }
}
