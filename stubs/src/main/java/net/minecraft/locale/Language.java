// Stand-in for Minecraft: English text read from every assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static Language instance;
    private final Map<String, String> text = new HashMap<>();

    public static Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            try {
                // Only en_us.json is read, and only from assets folders on disk, while Minecraft
                // loads the chosen language through its resource manager. An assets folder inside
                // a jar makes new File throw, which ends as IllegalStateException.
                for (URL url : java.util.Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    File[] spaces = new File(url.toURI()).listFiles();
                    for (File ns : spaces == null ? new File[0] : spaces) {
                        File lang = new File(ns, "lang/en_us.json");
                        if (!lang.isFile()) continue;
                        try (var in = new InputStreamReader(lang.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
                            instance.text.putAll(new Gson().<Map<String, String>>fromJson(in,
                                    new TypeToken<Map<String, String>>() {}.getType()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("lang files", e);
            }
        }
        return instance;
    }
    public boolean m_6722_(String key) { return text.containsKey(key); }
    public String m_6834_(String key) { return text.getOrDefault(key, key); }
}
