package app.config;

import androidx.databinding.BindingBuildInfo;

/**
 * Empty class whose only content is the data binding BindingBuildInfo annotation.
 */
@BindingBuildInfo
public class DataBindingInfo {
}
