package com.ixvera.yanji.testing;

import dalvik.system.DexFile;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex files: DexFile's natives return null, so code that lists the classes of
 * the installed APK (ARouter's ClassUtils.getFileNameByPackageName, which ARouter.init uses to find
 * the generated com.alibaba.android.arouter.routes.ARouter$$Root$$* classes) finds nothing.
 * Here the "dex" is what the APK's dex would hold: the classes in the class-path directories
 * (target/classes: the app's classes plus the unpacked AAR classes; target/test-classes).
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        List<String> names = new ArrayList<>();
        try {
            for (URL root : Collections.list(ShadowDexFile.class.getClassLoader().getResources(""))) {
                if (!"file".equals(root.getProtocol())) continue;
                Path dir = Paths.get(root.toURI());
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    files.filter(p -> p.toString().endsWith(".class"))
                         .map(p -> dir.relativize(p).toString())
                         .map(s -> s.substring(0, s.length() - ".class".length()).replace('/', '.'))
                         .forEach(names::add);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names.toArray(new String[0]);
    }
}
