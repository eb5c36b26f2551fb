/*
 * Keeps one process-wide cache of Typeface objects keyed by string. The first getInstance call
 * builds the single instance, which eagerly loads twelve Roboto files from the assets folder under
 * the ROBOTO_* keys. Later calls return that same instance whatever argument they pass.
 * getTypeFace serves cached entries and otherwise treats the key itself as an asset path, loading
 * and caching it on first use. All loading goes through the application context's AssetManager.
 */
package com.mitetro.common.android.widgets;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.mitetro.common.android.HipApplication;

import java.util.HashMap;
import java.util.Map;

public class FontMgr {

    public static final String ROBOTO_BLACK = "roboto_black";
    public static final String ROBOTO_BLACK_ITALIC = "roboto_black_italic";
    public static final String ROBOTO_BOLD = "roboto_bold";
    public static final String ROBOTO_BOLD_ITALIC = "roboto_bold_italic";
    public static final String ROBOTO_ITALIC = "roboto_italic";
    public static final String ROBOTO_LIGHT = "roboto_light";
    public static final String ROBOTO_LIGHT_ITALIC = "roboto_light_italic";
    public static final String ROBOTO_MEDIUM = "roboto_medium";
    public static final String ROBOTO_MEDIUM_ITALIC = "roboto_medium_italic";
    public static final String ROBOTO_REGULAR = "roboto_regular";
    public static final String ROBOTO_THIN = "roboto_thin";
    public static final String ROBOTO_THIN_TALIC = "roboto_thin_italic";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static FontMgr theInstance;
    /**
     * Keys are either the ROBOTO_* constants or raw asset paths added by getTypeFace; entries are
     * never removed.
     */
    private Map<String, Typeface> myFonts = new HashMap<>();

    private FontMgr(AssetManager assetManager) {
        instantiateFonts();
    }

    public static FontMgr getInstance(AssetManager assetManager){
        if(theInstance == null){
            theInstance = new FontMgr(assetManager);
        }
        return theInstance;
    }

    /**
     * Runs inside the constructor, so any exception thrown while loading one of these files
     * escapes from the first getInstance call.
     */
    private void instantiateFonts(){
        addFont(ROBOTO_BLACK, "fonts/Roboto-Black.ttf");
        addFont(ROBOTO_BLACK_ITALIC, "fonts/Roboto-BlackItalic.ttf");
        addFont(ROBOTO_BOLD, "fonts/Roboto-Bold.ttf");
        addFont(ROBOTO_BOLD_ITALIC, "fonts/Roboto-BoldItalic.ttf");
        addFont(ROBOTO_ITALIC, "fonts/Roboto-Italic.ttf");
        addFont(ROBOTO_LIGHT, "fonts/Roboto-Light.ttf");
        addFont(ROBOTO_LIGHT_ITALIC, "fonts/Roboto-LightItalic.ttf");
        addFont(ROBOTO_MEDIUM, "fonts/Roboto-Medium.ttf");
        addFont(ROBOTO_MEDIUM_ITALIC, "fonts/Roboto-MediumItalic.ttf");
        addFont(ROBOTO_REGULAR, "fonts/Roboto-Regular.ttf");
        addFont(ROBOTO_THIN, "fonts/Roboto-Thin.ttf");
        addFont(ROBOTO_THIN_TALIC, "fonts/Roboto-ThinItalic.ttf");
    }

    private void addFont(String fontKey, String assetPath) {
        Typeface newFont = Typeface.createFromAsset(HipApplication.getAppContext().getAssets(), assetPath);
        myFonts.put(fontKey, newFont);
    }

    /**
     * Example: "roboto_bold" hits the preloaded entry, while "fonts/Custom.ttf" is loaded from
     * assets, stored under that same string, and returned from the cache on the next call.
     */
    public Typeface getTypeFace(String fontKey) {
        if(myFonts.containsKey(fontKey)){
            return myFonts.get(fontKey);
        }
        else{
            try {
                Typeface fromAsset = Typeface.createFromAsset(HipApplication.getAppContext().getAssets(), fontKey);
                myFonts.put(fontKey, fromAsset);
                return fromAsset;
            }catch (Exception e){
                // Any loading failure, including a missing file, is reported as
                // IllegalArgumentException naming the key.
                throw new IllegalArgumentException("The font at '" + fontKey + "' could not be found in the assets directory.");
            }
        }
    }
}
