/*
 * Media3 DataSource.Factory whose createDataSource returns the result of PlaceholderDataSource.a()
 * on every call.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.PlaceholderDataSource;

public final class Media3PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.a();
    }
}
