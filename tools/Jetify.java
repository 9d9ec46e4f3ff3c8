// Build step (pom.xml, after the AARs are unpacked): what Android's Jetifier does for a Gradle
// build. The SmartRefreshLayout AARs (io.github.scwang90 2.0.5) are built against the old
// support library (android.support.*); this rewrites their classes to name the AndroidX classes
// the project has. Run: java -cp asm.jar:asm-commons.jar tools/Jetify.java <classes dir>
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {

    /**
     * Each row holds an old package prefix, then a new package prefix, then the simple class names
     * that move from the first to the second, with inner classes written after a $. One old
     * package can send different classes to different new ones: android/support/v4/view/ gives
     * ViewCompat to androidx/core/view/ but ViewPager to androidx/viewpager/widget/.
     */
    private static final String[][] CLASSES = {
            {"android/support/annotation/", "androidx/annotation/",
                    "NonNull", "Nullable", "ColorInt", "ColorRes", "IdRes", "DrawableRes", "FloatRange", "RestrictTo", "RestrictTo$Scope"},
            {"android/support/v4/view/", "androidx/core/view/",
                    "NestedScrollingParent", "NestedScrollingParentHelper", "NestedScrollingChild", "NestedScrollingChildHelper",
                    "ViewCompat", "ScrollingView"},
            {"android/support/v4/view/", "androidx/viewpager/widget/", "ViewPager"},
            {"android/support/v4/widget/", "androidx/core/widget/", "NestedScrollView"},
            {"android/support/v4/content/", "androidx/core/content/", "ContextCompat"},
            {"android/support/v4/app/", "androidx/fragment/app/", "Fragment", "FragmentActivity", "FragmentManager"},
            {"android/support/v7/widget/", "androidx/recyclerview/widget/", "RecyclerView"},
            {"android/support/design/widget/", "androidx/coordinatorlayout/widget/", "CoordinatorLayout"},
            {"android/support/design/widget/", "com/google/android/material/appbar/", "AppBarLayout", "AppBarLayout$OnOffsetChangedListener"},
    };

    public static void main(String[] args) throws Exception {
        Map<String, String> mapping = new HashMap<>();
        for (String[] group : CLASSES) {
            // Entries from index 2 on are class names. For example, the first row yields
            // android/support/annotation/NonNull mapped to androidx/annotation/NonNull. Only
            // listed classes get an entry, so any other android/support name is left as it is.
            for (int i = 2; i < group.length; i++) {
                mapping.put(group[0] + group[i], group[1] + group[i]);
            }
        }
        SimpleRemapper remapper = new SimpleRemapper(mapping);
        List<Path> classes;
        // args[0] is the classes directory, and walk descends into every subfolder. The
        // try-with-resources closes the directory stream before any file is rewritten.
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            byte[] bytes = Files.readAllBytes(file);
            // ISO_8859_1 maps each byte to one char, so the internal names in the constant pool
            // appear in this string unchanged. Files without the prefix are skipped and never
            // rewritten.
            if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                continue;
            }
            // With flags 0, nothing is recomputed. Stack sizes and frames come from the reader as
            // they are, with only their type names remapped.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
            // Overwrites the class file in place, so the directory holds the remapped classes
            // afterward.
            Files.write(file, writer.toByteArray());
        }
    }
}
