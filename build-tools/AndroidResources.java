/*
 * Runs the Android resource step of the build as a command-line program that takes nine positional
 * arguments. main walks the AARs in name order: it unpacks their jars into the class output,
 * copies their res files (minus folders qualified -v30 and up) under workDir/lib-res, and notes
 * each library's manifest package. prepass then rewrites those copies in place and writes a
 * generated ids.xml under workDir/extra-res. After that a single aapt run links the app res, the
 * extra res and all library res into resources.ap_ and R sources under workDir/gen-r. The R
 * sources are then patched by restoreLStar where needed, and the Robolectric properties file is
 * written last, pointing at these outputs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, on the JDK alone:
 * unpacks classes.jar (and libs/*.jar) of every AAR into the class output, copies each AAR's res/ with a
 * pre-pass that Debian's aapt (v1) can read, links the app's and the libraries' resources with aapt against
 * the framework, writes the library R classes and the resource package, and writes the
 * com/android/tools/test_config.properties that Robolectric reads.
 * Args: aarDir classesDir workDir manifest appRes frameworkApk testClassesDir appPackage assetsDir
 */
public class AndroidResources {
    /**
     * Takes the first package attribute in the manifest text; a plain find over the whole text, so
     * the first package="..." anywhere wins.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Captures a macro's name and body; the body may hold no '<', so a macro with nested markup
     * does not match and is neither collected nor stripped.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Finds an API qualifier that ends the folder name or is followed by a dash, e.g.
     * values-night-v31 gives 31 and values-v21 gives 21.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");

    public static void main(String[] args) throws Exception {
        // Every path except the AAR folder is made absolute and normalized, because these paths
        // are handed to aapt and written into the properties file.
        Path aars = Paths.get(args[0]), classes = abs(args[1]), work = abs(args[2]);
        Path manifest = abs(args[3]), appRes = abs(args[4]), framework = abs(args[5]), testClasses = abs(args[6]);
        String appPackage = args[7];
        Path assets = abs(args[8]);
        // The copied library res, the generated ids resources and the aapt R output, all under
        // workDir.
        Path libRes = work.resolve("lib-res"), extra = work.resolve("extra-res"), gen = work.resolve("gen-r");
        // lib-res and gen-r are wiped so files or R packages from an earlier run do not reach this
        // link; extra-res is not wiped, but its ids.xml is rewritten on every run.
        deleteTree(libRes);
        deleteTree(gen);
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        Files.createDirectories(assets);
        // packages feeds --extra-packages, in AAR order and without duplicates; resDirs holds one
        // res folder per AAR that had at least one copied res file.
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        List<Path> list;
        // Sorted, so the -S order and the package list are the same from run to run.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : list) {
            // The file name without .aar names the AAR's folder, e.g. appcompat.aar copies to
            // lib-res/appcompat/res/....
            String lib = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean hasRes = false;
            String pkg = null;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String name = e.getName();
                    // The main jar and any bundled jars all unpack into the same class folder;
                    // files are replaced, so with sorted AARs a later jar overwrites an earlier
                    // one's file of the same name.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unpackJar(z.getInputStream(e), classes);
                    } else if (name.equals("AndroidManifest.xml")) {
                        // If no package attribute is found, pkg stays null and the library gets no
                        // R of its own.
                        Matcher m = PACKAGE.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (name.startsWith("res/") && !e.isDirectory() && !tooNew(name)) {
                        // The entry name already begins with res/, so this gives
                        // lib-res/<lib>/res/....
                        Path t = libRes.resolve(lib).resolve(name).normalize();
                        Files.createDirectories(t.getParent());
                        try (InputStream is = z.getInputStream(e)) { Files.copy(is, t, StandardCopyOption.REPLACE_EXISTING); }
                        hasRes = true;
                    }
                }
            }
            // An AAR whose res files were all too new, or which had none, adds no -S folder.
            if (hasRes) resDirs.add(libRes.resolve(lib).resolve("res"));
            // A package gets its own R only if its AAR had resources, it is not the app package,
            // it is not the one excluded here, and it is not already listed.
            if (hasRes && pkg != null && !pkg.equals(appPackage) && !pkg.equals("com.google.android.play.corecommon") && !packages.contains(pkg)) packages.add(pkg);
        }
        // Must run after every AAR is copied: macros defined in one library are expanded in all of
        // them, and ids.xml gathers @id references across all libraries.
        prepass(libRes, extra);
        // -f overwrites outputs, -m creates package folders under -J, and --auto-add-overlay lets
        // later -S folders add new resources as well as override; aapt gives the leftmost -S
        // precedence, so app res beats the extra and library res.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(), "-F", work.resolve("resources.ap_").toString(),
                "-J", gen.toString(), "-A", assets.toString(), "-S", appRes.toString(), "-S", extra.resolve("res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // aapt writes one more R per listed package, carrying the same ids as the app's R.
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // aapt prints to this process's console; a non-zero exit aborts the build before any R is
        // patched or the config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // the project keeps its own R for its package
        Files.deleteIfExists(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
        // Library R files are patched as well, because each one carries its own copy of the
        // styleable.
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList())) restoreLStar(r);
        }
        // Robolectric looks this file up on the test classpath at exactly this path.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The paths go in as they are; resources.ap_ is the -F output of the aapt run above.
        Files.writeString(config, "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.println("AndroidResources: " + list.size() + " AARs, " + resDirs.size() + " res folders linked");
    }

    /**
     * The API 29 framework has no android:lStar, so the pre-pass drops it from ColorStateListItem; core reads it
     * by index on API 31 and up, so it goes back into the styleable with its framework id.
     */
    static void restoreLStar(Path r) throws IOException {
        // R files without the styleable are returned untouched.
        String t = Files.readString(r);
        if (!t.contains("ColorStateListItem = {")) return;
        // $1 keeps the two matched ids, so the framework id becomes the third array entry and
        // every index from 2 up moves by one: alpha 2 to 3, lStar 3 to 4, with android_lStar
        // taking 2. Text that matches none of the patterns is written back unchanged.
        t = t.replaceFirst("(ColorStateListItem = \\{\\s*0x010101a5, 0x0101031f, )", "$10x01010647, ")
                .replace("ColorStateListItem_alpha = 2;", "ColorStateListItem_alpha = 3;")
                .replace("ColorStateListItem_lStar = 3;", "ColorStateListItem_lStar = 4;")
                .replace("ColorStateListItem_android_alpha = 1;",
                        "ColorStateListItem_android_alpha = 1;\n        public static final int ColorStateListItem_android_lStar = 2;");
        Files.writeString(r, t);
    }

    static Path abs(String s) { return Paths.get(s).toAbsolutePath().normalize(); }

    /** Library folders qualified -v30 and up use attributes the API 29 framework lacks. */
    static boolean tooNew(String name) {
        // parts[1] is the qualifier folder: res/drawable-v30/x.xml gives drawable-v30, then 30,
        // then true; a file directly under res/ has only two parts and is kept.
        String[] parts = name.split("/");
        if (parts.length < 3) return false;
        Matcher m = VERSION.matcher(parts[1]);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream zi = new ZipInputStream(in);
        for (ZipEntry c; (c = zi.getNextEntry()) != null; ) {
            String cn = c.getName();
            // The jar manifest and signature files are skipped, so one jar's META-INF does not
            // overwrite another's and no signature files end up among the classes.
            if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            Path t = out.resolve(cn).normalize();
            // An entry whose normalized path leaves the output folder, e.g. ../x.class, is
            // skipped.
            if (!t.startsWith(out)) continue;
            Files.createDirectories(t.getParent());
            // Copying from the ZipInputStream reads only to the end of the current entry.
            Files.copy(zi, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites the aapt2-only syntax of the library resources into what aapt v1 reads. */
    static void prepass(Path root, Path extra) throws IOException {
        List<Path> files;
        // All XML under lib-res, across every library at once.
        try (Stream<Path> s = Files.walk(root)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            // Macros come only from values* folders; if the same name is defined twice, the later
            // file in walk order wins.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> ids = new TreeSet<>();
        for (Path f : files) {
            String o = Files.readString(f), t = o;
            // Any file using inline aapt:attr resources is replaced whole by an empty shape
            // drawable that aapt v1 can compile, and its original content is lost.
            if (t.contains("aapt:attr")) {
                t = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<shape xmlns:android=\"http://schemas.android.com/apk/res/android\"/>\n";
            }
            t = t.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>\\s*", "");
            // Five passes expand macros that refer to other macros, up to five levels deep; an
            // unknown name stays as written.
            for (int i = 0; i < 5; i++) {
                t = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            }
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A redeclared android: attribute that carries a format becomes a bare reference; this
            // line and the next cover both attribute orders.
            t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
            t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
            // Percent dimens such as 50% or 10%p become typed dimen items with the same value;
            // plain numbers with units do not match.
            t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            t = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL).matcher(t)
                    .replaceAll(m -> Matcher.quoteReplacement(dedupe(m.group())));
            // Drops the whole line of each android:lStar reference, which restoreLStar puts back
            // into the R sources after linking.
            t = t.replaceAll("(?m)^.*<attr name=\"android:lStar\"\\s*/>\\s*\\n", "");
            // Only quoted "@id/name" references are gathered; @+id does not match, and the TreeSet
            // keeps the names sorted and unique.
            Matcher m = Pattern.compile("\"@id/([A-Za-z0-9_]+)\"").matcher(t);
            while (m.find()) ids.add(m.group(1));
            // Only files that actually changed are rewritten.
            if (!t.equals(o)) Files.writeString(f, t);
        }
        Path values = extra.resolve("res/values");
        Files.createDirectories(values);
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(values.resolve("ids.xml"), sb.append("</resources>\n").toString());
    }

    /**
     * Within one styleable, keeps the first line naming an attr and drops later lines naming it
     * again; only the first <attr .../> on a line is checked, and split with -1 keeps empty
     * segments, so the line layout survives the rejoin.
     */
    static String dedupe(String styleable) {
        Set<String> seen = new HashSet<>();
        StringBuilder out = new StringBuilder();
        for (String line : styleable.split("\n", -1)) {
            Matcher a = Pattern.compile("<attr name=\"([^\"]+)\"\\s*/>").matcher(line);
            if (a.find() && !seen.add(a.group(1))) continue;
            if (out.length() > 0) out.append('\n');
            out.append(line);
        }
        return out.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their directory, which Files.delete needs
            // to succeed.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
