package app.evravex;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the files in the app's assets folder.
 */
public class AssetLoader {
    private final AssetManager assets;

    public AssetLoader(AssetManager assets) {
        this.assets = assets;
    }

    public InputStream open(String name) throws IOException {
        return assets.open(name);
    }
}
