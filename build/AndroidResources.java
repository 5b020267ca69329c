// Build-time helper, run by Maven (maven-antrun-plugin, generate-sources) as a single-file Java program:
//   java build/AndroidResources.java key=value ...
//
// 0. takes the AAR lists written by maven-dependency-plugin:build-classpath (compile and test
//    scope) and unpacks each AAR to target/aar/<scope>/<name>/ (res/, R.txt, AndroidManifest.xml)
//    and the classes of its classes.jar and libs/*.jar into target/classes (compile scope) or
//    target/test-classes (test scope), so that kotlinc, javac and surefire all see them;
// 1. finds Debian's aapt (installs apt packages aapt + android-framework-res when missing and
//    running as root, unless autoInstall=false);
// 1b. merges the AAR manifests into the app manifest (components, permissions, placeholders;
//    a small subset of AGP's manifest merger) -> target/android/AndroidManifest.xml;
// 2. runs `aapt package` over the app's res/ plus every unpacked AAR's res/ and writes the binary
//    resource package (resources.ap_) that Robolectric reads in its default (binary) resource mode;
// 3. writes R.java for the app package (all symbols) and for every AAR package that has an R.txt
//    (only that library's symbols, with the final ids from the app's R.txt), as AGP does;
// 4. writes com/android/tools/test_config.properties (android_merged_manifest, android_resource_apk,
//    android_custom_package) and robolectric-deps.properties (where the android-all jar is) into
//    the test output directory.
// Files are rewritten only when their content changes, so warm builds do not trigger recompiles.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AndroidResources {
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path manifest = p("manifest"), res = p("res"), aarDir = p("aarDir"), gen = p("genDir"),
             apk = p("apk"), testOut = p("testOut"), work = p("workDir");
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = findAapt(framework);

        List<Path> compileAars = readList(p("aarCompileList"));
        List<Path> testAars = readList(p("aarTestList"));
        testAars.removeAll(compileAars);
        List<Path> libs = new ArrayList<>();
        libs.addAll(unpackAars(compileAars, aarDir.resolve("compile"), p("classesDir")));
        libs.addAll(unpackAars(testAars, aarDir.resolve("test"), p("testClassesDir")));

        Files.createDirectories(work);
        forceJavacAfterKotlinChange(work);
        String appPackage = opt.getOrDefault("package", manifestPackage(manifest));
        // up-to-date check: same inputs (names, sizes, mtimes) and all outputs present -> nothing to do
        StringBuilder inputs = new StringBuilder(String.join(" ", new TreeMap<>(opt).toString(), aapt, framework, "\n"));
        for (Path in : List.of(manifest, res, Paths.get(opt.getOrDefault("self", "build/AndroidResources.java"))))
            describeTree(in, inputs);
        for (Path lib : libs) describeTree(lib, inputs);
        Path inputsFile = work.resolve(".inputs");
        if (Files.isRegularFile(inputsFile) && Files.readString(inputsFile).contentEquals(inputs) && Files.isRegularFile(apk)
                && Files.isRegularFile(testOut.resolve("com/android/tools/test_config.properties"))
                && Files.isDirectory(gen)) {
            return;
        }
        Path merged = mergeManifests(manifest, libs, appPackage, work.resolve("AndroidManifest.xml"));
        // aapt's framework (API 29) has no "microphone" service type: aapt gets the manifest
        // without foregroundServiceType; Robolectric reads the whole merged manifest.
        Path aaptManifest = work.resolve("aapt/AndroidManifest.xml");
        writeIfChanged(aaptManifest, Files.readString(merged).replaceAll("\\s+android:foregroundServiceType=\"[^\"]*\"", ""));
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", aaptManifest.toString(), "-I", framework, "-S", res.toString()));
        String shim = frameworkShim(aapt, framework, libs, work);
        if (shim != null) { cmd.add("-I"); cmd.add(shim); }
        for (Path lib : libs) {
            Path r = lib.resolve("res");
            if (Files.isDirectory(r) && hasFiles(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        }
        Files.createDirectories(work);
        Path rtxtDir = work.resolve("symbols");
        Files.createDirectories(rtxtDir);
        Files.createDirectories(apk.getParent());
        // aapt writes R.txt only while generating R.java (-J); the R.java files are regenerated below
        cmd.addAll(List.of("-F", apk.toString(), "-J", work.resolve("aapt-r").toString(),
                "--output-text-symbols", rtxtDir.toString()));
        Files.createDirectories(work.resolve("aapt-r"));
        run(cmd);

        // symbol table of the final package: "type name" -> line
        Map<String, String[]> table = new LinkedHashMap<>();
        List<String> appLines = Files.readAllLines(rtxtDir.resolve("R.txt"));
        for (String l : appLines) { String[] f = split(l); if (f != null) table.put(f[1] + " " + f[2], f); }

        Map<String, Set<String>> perPackage = new TreeMap<>();   // package -> keys
        perPackage.put(appPackage, new LinkedHashSet<>(table.keySet()));
        int missing = 0;
        Map<String, String[]> fallback = new HashMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            Set<String> keys = perPackage.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
            for (String l : Files.readAllLines(rtxt)) {
                String[] f = split(l);
                if (f == null) continue;
                String key = f[1] + " " + f[2];
                keys.add(key);
                if (!table.containsKey(key)) { fallback.put(key, f); missing++; }
            }
        }
        if (missing > 0 && verbose()) System.out.println("[android-res] " + missing + " library symbols not in the final package (kept with the library's own value)");

        Set<Path> written = new HashSet<>();
        for (Map.Entry<String, Set<String>> e : perPackage.entrySet()) {
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            writeIfChanged(out, rJava(e.getKey(), e.getValue(), table, fallback));
            written.add(out);
        }
        // drop stale R.java files of packages that went away
        if (Files.isDirectory(gen)) try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
                if (!written.contains(f)) Files.delete(f);
        }

        Properties tc = new Properties();
        tc.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
        tc.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        tc.setProperty("android_custom_package", appPackage);
        writeIfChanged(testOut.resolve("com/android/tools/test_config.properties"), props(tc));

        if (opt.containsKey("androidAllJar")) {
            Properties deps = new Properties();
            deps.setProperty(opt.get("androidAllCoords"), Paths.get(opt.get("androidAllJar")).toAbsolutePath().toString());
            writeIfChanged(testOut.resolve("robolectric-deps.properties"), props(deps));
        }
        Files.writeString(inputsFile, inputs);
        if (verbose()) System.out.println("[android-res] " + libs.size() + " AARs, " + perPackage.size() + " R classes, "
                + table.size() + " symbols -> " + apk);
    }

    /**
     * maven-compiler-plugin only looks at .java files, so it says "Nothing to compile" after a Kotlin
     * API used from Java changed. When any .kt file under kotlinSrc changed (added, removed, edited),
     * drop its incremental state (javacStatus), which makes it recompile all Java sources.
     */
    static void forceJavacAfterKotlinChange(Path work) throws IOException {
        if (!opt.containsKey("kotlinSrc") || !opt.containsKey("javacStatus")) return;
        StringBuilder kt = new StringBuilder();
        for (String dir : opt.get("kotlinSrc").split(",")) {
            Path d = Paths.get(dir);
            if (!Files.isDirectory(d)) continue;
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".kt")).sorted().collect(Collectors.toList()))
                    kt.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            }
        }
        Path stamp = work.resolve(".kotlin-sources");
        if (Files.isRegularFile(stamp) && Files.readString(stamp).contentEquals(kt)) return;
        deleteTree(Paths.get(opt.get("javacStatus")));
        Files.writeString(stamp, kt);
    }

    static void describeTree(Path root, StringBuilder sb) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        }
    }

    static boolean verbose() {
        return "true".equals(opt.get("verbose"));
    }

    static Path p(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
        return Paths.get(v);
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final Set<String> COMPONENTS = Set.of("activity", "activity-alias", "service", "receiver", "provider", "uses-library");

    /**
     * Minimal manifest merge: copies the AARs' application components (merging same-named ones,
     * e.g. androidx.startup's InitializationProvider meta-data), permission / uses-permission
     * elements and missing application attributes into the app manifest; makes relative class
     * names absolute, replaces ${applicationId} and drops tools:* attributes. Test-scope AARs are
     * merged too (e.g. ui-test-manifest's ComponentActivity for createComposeRule()); the merged
     * manifest is used for the resource package and by Robolectric only.
     */
    static Path mergeManifests(Path appManifest, List<Path> libs, String appPackage, Path out) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document app = f.newDocumentBuilder().parse(appManifest.toFile());
        org.w3c.dom.Element appRoot = app.getDocumentElement();
        org.w3c.dom.Element application = firstChild(appRoot, "application");
        if (application == null) application = (org.w3c.dom.Element) appRoot.appendChild(app.createElement("application"));
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.isRegularFile(m)) continue;
            org.w3c.dom.Element root = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            String libPackage = root.getAttribute("package");
            for (org.w3c.dom.Element e : children(root)) {
                String tag = e.getTagName();
                if ((tag.equals("uses-permission") || tag.equals("permission"))
                        && find(appRoot, tag, fixName(e, libPackage, appPackage)) == null) {
                    appRoot.insertBefore(importClean(app, e, libPackage, appPackage), application);
                } else if (tag.equals("application")) {
                    org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++) {
                        org.w3c.dom.Attr a = (org.w3c.dom.Attr) attrs.item(i);
                        if (ANDROID_NS.equals(a.getNamespaceURI()) && !application.hasAttributeNS(ANDROID_NS, a.getLocalName()))
                            application.setAttributeNS(ANDROID_NS, "android:" + a.getLocalName(), fix(a.getValue(), libPackage, appPackage, true));
                    }
                    for (org.w3c.dom.Element c : children(e)) {
                        if (!COMPONENTS.contains(c.getTagName())) continue;
                        org.w3c.dom.Element existing = find(application, c.getTagName(), fixName(c, libPackage, appPackage));
                        if (existing == null) {
                            application.appendChild(importClean(app, c, libPackage, appPackage));
                        } else {
                            for (org.w3c.dom.Element md : children(c))
                                if (find(existing, md.getTagName(), fixName(md, libPackage, appPackage)) == null)
                                    existing.appendChild(importClean(app, md, libPackage, appPackage));
                        }
                    }
                }
            }
        }
        stripTools(appRoot);
        stripWhitespace(appRoot);
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        StringWriter w = new StringWriter();
        t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(w));
        writeIfChanged(out, w.toString());
        return out;
    }

    static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
        List<org.w3c.dom.Element> out = new ArrayList<>();
        for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element) out.add((org.w3c.dom.Element) n);
        return out;
    }

    static org.w3c.dom.Element firstChild(org.w3c.dom.Element e, String tag) {
        for (org.w3c.dom.Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static org.w3c.dom.Element find(org.w3c.dom.Element parent, String tag, String name) {
        for (org.w3c.dom.Element c : children(parent))
            if (c.getTagName().equals(tag) && name.equals(fix(c.getAttributeNS(ANDROID_NS, "name"), null, null, true))) return c;
        return null;
    }

    static String fixName(org.w3c.dom.Element e, String libPackage, String appPackage) {
        return fix(e.getAttributeNS(ANDROID_NS, "name"), libPackage, appPackage, true);
    }

    static String fix(String v, String libPackage, String appPackage, boolean className) {
        if (appPackage != null) v = v.replace("${applicationId}", appPackage);
        if (className && libPackage != null && v.startsWith(".")) v = libPackage + v;
        return v;
    }

    static org.w3c.dom.Node importClean(org.w3c.dom.Document doc, org.w3c.dom.Element e, String libPackage, String appPackage) {
        org.w3c.dom.Element copy = (org.w3c.dom.Element) doc.importNode(e, true);
        fixTree(copy, libPackage, appPackage);
        return copy;
    }

    static void fixTree(org.w3c.dom.Element e, String libPackage, String appPackage) {
        org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            org.w3c.dom.Attr a = (org.w3c.dom.Attr) attrs.item(i);
            boolean cls = ANDROID_NS.equals(a.getNamespaceURI()) && a.getLocalName().equals("name")
                    && COMPONENTS.contains(e.getTagName());
            a.setValue(fix(a.getValue(), libPackage, appPackage, cls));
        }
        for (org.w3c.dom.Element c : children(e)) fixTree(c, libPackage, appPackage);
    }

    static void stripWhitespace(org.w3c.dom.Node e) {
        for (org.w3c.dom.Node n = e.getFirstChild(); n != null; ) {
            org.w3c.dom.Node next = n.getNextSibling();
            if (n.getNodeType() == org.w3c.dom.Node.TEXT_NODE && n.getTextContent().isBlank()) e.removeChild(n);
            else if (n.getNodeType() == org.w3c.dom.Node.COMMENT_NODE) e.removeChild(n);
            else stripWhitespace(n);
            n = next;
        }
    }

    static void stripTools(org.w3c.dom.Element e) {
        org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            org.w3c.dom.Attr a = (org.w3c.dom.Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getName().equals("xmlns:tools"))) e.removeAttributeNode(a);
        }
        for (org.w3c.dom.Element c : children(e)) stripTools(c);
    }

    static final Pattern ANDROID_ATTR = Pattern.compile(
            "name=\"android:([A-Za-z0-9_]+)\"|\\?android:(?:attr/)?([A-Za-z0-9_]+)|\\sandroid:([A-Za-z0-9_]+)\\s*=");

    /**
     * Debian's framework-res.apk is Android 10 (API 29). AndroidX resources may name newer framework
     * attributes (androidx.core: android:lStar, API 31). For each such attribute, a tiny extra
     * "android" package declares it with its real id (read from android.R$attr in android-all), and
     * is passed to aapt as a second -I. Returns that package, or null when nothing is missing.
     */
    static String frameworkShim(String aapt, String framework, List<Path> libs, Path work) throws Exception {
        Set<String> used = new TreeSet<>();
        for (Path lib : libs) {
            Path r = lib.resolve("res");
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = ANDROID_ATTR.matcher(Files.readString(f));
                    while (m.find()) used.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
                }
            }
        }
        Process pr = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> known = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)")
                .matcher(new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        pr.waitFor();
        while (m.find()) known.add(m.group(1));
        used.removeAll(known);
        if (used.isEmpty()) return null;
        Map<String, Integer> ids = new TreeMap<>();
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(
                new java.net.URL[] {Paths.get(opt.get("androidAllJar")).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (String name : used) {
                try { ids.put(name, attr.getField(name).getInt(null)); }
                catch (NoSuchFieldException e) { /* not a framework attribute: leave it to aapt */ }
            }
        }
        if (ids.isEmpty()) return null;
        Path dir = work.resolve("framework-shim");
        StringBuilder values = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet())
            values.append(String.format("  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n",
                    e.getKey(), e.getKey(), e.getValue()));
        values.append("</resources>\n");
        writeIfChanged(dir.resolve("res/values/attrs.xml"), values.toString());
        writeIfChanged(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("framework-shim.apk");
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        if (verbose()) System.out.println("[android-res] framework attributes newer than " + framework + ": " + ids.keySet());
        return apk.toString();
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isRegularFile(file)) return out;
        for (String e : Files.readString(file).trim().split(File.pathSeparator))
            if (!e.isBlank()) out.add(Paths.get(e.trim()));
        return out;
    }

    /**
     * Unpacks AARs to unpackDir/<file name>/ and their classes into classesDir. A stamp (paths, sizes,
     * mtimes) skips the work when nothing changed; the list of class files written last time is used
     * to delete classes of AARs that were removed or changed version.
     */
    static List<Path> unpackAars(List<Path> aars, Path unpackDir, Path classesDir) throws IOException {
        List<Path> dirs = new ArrayList<>();
        StringBuilder stamp = new StringBuilder();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            dirs.add(unpackDir.resolve(name));
            stamp.append(aar).append(' ').append(Files.size(aar)).append(' ')
                 .append(Files.getLastModifiedTime(aar).toMillis()).append('\n');
        }
        Path stampFile = unpackDir.resolve(".stamp"), filesList = unpackDir.resolve(".classes");
        if (Files.isRegularFile(stampFile) && Files.readString(stampFile).contentEquals(stamp)
                && Files.isDirectory(classesDir)) return dirs;
        if (Files.isRegularFile(filesList))             // remove what the previous run extracted
            for (String f : Files.readAllLines(filesList)) Files.deleteIfExists(classesDir.resolve(f));
        deleteTree(unpackDir);
        Files.createDirectories(unpackDir);
        Set<String> written = new TreeSet<>();
        for (int i = 0; i < aars.size(); i++) {
            Path dir = dirs.get(i);
            try (java.util.zip.ZipInputStream zin = new java.util.zip.ZipInputStream(Files.newInputStream(aars.get(i)))) {
                for (java.util.zip.ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        extractJar(new java.util.zip.ZipInputStream(zin), classesDir, written);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(n).normalize();
                        if (!out.startsWith(dir)) continue;
                        Files.createDirectories(out.getParent());
                        if (n.startsWith("res/values") && n.endsWith(".xml")) {
                            Files.writeString(out, aapt1Values(new String(zin.readAllBytes(), StandardCharsets.UTF_8)));
                        } else {
                            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        Files.write(filesList, written);
        Files.writeString(stampFile, stamp);
        System.out.println("[android-res] unpacked " + aars.size() + " AARs (" + written.size() + " class-path files) into " + classesDir);
        return dirs;
    }

    /** AARs are made for aapt2; Debian's aapt (v1) does not know the {@code <id name=".."/>} shorthand. */
    static String aapt1Values(String xml) {
        return xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    }

    static void extractJar(java.util.zip.ZipInputStream jar, Path classesDir, Set<String> written) throws IOException {
        for (java.util.zip.ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
            Path out = classesDir.resolve(n).normalize();
            if (!out.startsWith(classesDir)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            written.add(n);
        }
        // do not close: it would close the enclosing AAR stream
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static String findAapt(String framework) throws Exception {
        String explicit = opt.get("aapt");
        if (explicit != null && !explicit.isEmpty() && Files.isExecutable(Paths.get(explicit))) return explicit;
        for (String dir : System.getenv().getOrDefault("PATH", "/usr/bin").split(File.pathSeparator)) {
            Path c = Paths.get(dir, "aapt");
            if (Files.isExecutable(c) && Files.isRegularFile(Paths.get(framework))) return c.toString();
        }
        boolean root = "root".equals(System.getProperty("user.name"));
        if (root && !"false".equals(opt.get("autoInstall")) && Files.isExecutable(Paths.get("/usr/bin/apt-get"))) {
            System.out.println("[android-res] aapt/framework-res missing: apt-get install -y aapt android-framework-res");
            List<String> install = List.of("apt-get", "install", "-y", "-q", "aapt", "android-framework-res");
            if (runStatus(install) != 0) {
                run(List.of("apt-get", "update", "-q"));
                run(install);
            }
            if (Files.isExecutable(Paths.get("/usr/bin/aapt"))) return "/usr/bin/aapt";
        }
        throw new IllegalStateException("aapt not found: install Debian packages 'aapt' and 'android-framework-res' "
                + "(apt-get install -y aapt android-framework-res)");
    }

    static int runStatus(List<String> cmd) throws Exception {
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        return pr.waitFor();
    }

    static void run(List<String> cmd) throws Exception {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (rc != 0) {
            System.err.println(String.join(" ", cmd));
            System.err.println(out);
            throw new IllegalStateException(cmd.get(0) + " failed with exit code " + rc);
        }
        if (!out.isBlank() && verbose()) System.out.print(out);
    }

    static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = PKG.matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** R.txt line: "int[] styleable Foo { 0x1, 0x2 }" or "int attr bar 0x7f010000" -> {type, class, name, value} */
    static String[] split(String line) {
        line = line.trim();
        if (line.isEmpty()) return null;
        String[] f = line.split(" ", 4);
        return f.length == 4 ? f : null;
    }

    static String rJava(String pkg, Set<String> keys, Map<String, String[]> table, Map<String, String[]> fallback) {
        Map<String, List<String[]>> byClass = new TreeMap<>();
        for (String k : keys) {
            String[] f = table.getOrDefault(k, fallback.get(k));
            if (f != null) byClass.computeIfAbsent(f[1], c -> new ArrayList<>()).add(f);
        }
        StringBuilder sb = new StringBuilder("/* Generated by build/AndroidResources.java from aapt's R.txt. Do not edit. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String[]>> e : byClass.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String[] f : e.getValue()) {
                String value = f[3];
                if (f[0].equals("int[]")) value = value.replace("{ }", "{}");
                sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            sb.append("  }\n");
        }
        return sb.append("}\n").toString();
    }

    static String props(Properties p) throws IOException {
        StringWriter w = new StringWriter();
        p.store(w, null);
        // drop the timestamp comment so that the content is stable
        return Arrays.stream(w.toString().split("\n")).filter(l -> !l.startsWith("#")).sorted()
                .collect(Collectors.joining("\n", "", "\n"));
    }

    static void writeIfChanged(Path file, String content) throws IOException {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        if (Files.isRegularFile(file) && Arrays.equals(Files.readAllBytes(file), bytes)) return;
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }
}
