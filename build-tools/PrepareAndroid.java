/*
 * Prepares library resources and code before the app compiles. main walks the AARs in name order.
 * For each one it gathers the macros, then extracts the jars, R.txt and res files, and writeRes
 * rewrites every resource XML against the attribute names that readFrameworkAttrs collected from
 * the framework APK first. A .done marker in each library's output folder makes later runs skip
 * extraction, but they still read the manifest package, so the library list stays complete. link
 * then runs one aapt package over the app and all extracted res folders, and turns aapt's R.txt
 * into an R.java for each library package.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec) before compiling: unpacks each AAR in target/aars (classes.jar and
 * libs/*.jar into target/classes, res/ rewritten for Debian's API 29 aapt), links all resources with
 * aapt into target/aapt/resources.apk and writes the R classes (the app's, and one per library
 * package holding that library's symbols).
 * Usage: java PrepareAndroid.java BASEDIR BUILDDIR FRAMEWORK_RES_APK
 */
public class PrepareAndroid {
  /**
   * Set from the arguments at the start of main; link resolves the aapt output and the app's
   * src/main paths against them.
   */
  static Path base, build;
  /**
   * Holds names without the android: prefix and is filled once before any writeRes call, which
   * treats every name missing here as unknown to aapt.
   */
  static Set<String> frameworkAttrs = new HashSet<>();

  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]);
    build = Paths.get(args[1]);
    String framework = frameworkApk = args[2];
    Path classes = build.resolve("classes"), resRoot = build.resolve("aar-res");
    Files.createDirectories(classes);
    readFrameworkAttrs(framework);
    List<String[]> libs = new ArrayList<>(); // {package, R.txt path}
    List<Path> resDirs = new ArrayList<>();
    List<Path> aars;
    try (Stream<Path> s = Files.list(build.resolve("aars"))) {
      // Sorting fixes the extraction order, so when two jars hold the same class path, the one
      // extracted later wins the same way on every run.
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path out = resRoot.resolve(name);
      String pkg = null;
      // A missing marker means this AAR was never fully extracted, since the marker is written
      // only after all of its files.
      boolean fresh = !Files.exists(out.resolve(".done"));
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        // Macros are per library: they are cleared here and gathered from all of this AAR's values
        // XML before any of its files is rewritten, because writeRes inlines them from this map.
        macros.clear();
        for (ZipEntry e : Collections.list(zip.entries())) {
          if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
            Matcher mm = MACRO.matcher(read(zip, e));
            while (mm.find()) macros.put(mm.group(1), mm.group(2));
          }
        }
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // Read before the freshness check, so the package is also known on runs that skip
          // extraction.
          if (n.equals("AndroidManifest.xml")) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
            if (m.find()) pkg = m.group(1);
          }
          if (!fresh) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            unjar(zip.getInputStream(e), classes);
          } else if (n.equals("R.txt")) {
            copy(zip, e, out.resolve("R.txt"));
          } else if (n.startsWith("res/")) {
            // Second path segment: res/values-v31/values.xml gives values-v31, whose 31 is at
            // least 30, so that file is skipped; drawable-v24 is kept.
            String folder = n.split("/")[1];
            Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            if (n.endsWith(".xml")) {
              writeRes(out.resolve(n), read(zip, e), folder.startsWith("values"));
            } else {
              copy(zip, e, out.resolve(n));
            }
          }
        }
      }
      if (fresh) {
        Files.createDirectories(out);
        Files.writeString(out.resolve(".done"), "");
      }
      if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
      // Only a library with both a manifest package and an R.txt gets its own R class.
      if (pkg != null && Files.exists(out.resolve("R.txt"))) libs.add(new String[] {pkg, out.resolve("R.txt").toString()});
    }
    link(resDirs, libs);
  }

  static void readFrameworkAttrs(String framework) throws Exception {
    // Error output goes into the same stream, so one reader drains everything.
    Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)").matcher("");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        if (m.reset(line).find()) frameworkAttrs.add(m.group(1));
      }
    }
    // Waits only after the output has been read to its end, so aapt never blocks on a full pipe.
    p.waitFor();
  }

  /**
   * Grows across every writeRes call of a run, so each split-out file gets a new number.
   */
  static int aaptCount = 0;
  static final Pattern MACRO = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>");
  /**
   * Maps macro name to body for the AAR being processed; main refills it for each AAR.
   */
  static Map<String, String> macros = new HashMap<>();

  /** Rewrites a library resource XML so that the API 29 aapt accepts it. */
  static void writeRes(Path target, String xml, boolean values) throws IOException {
    // android:* attributes this framework lacks, as XML attributes, style items and declared attrs.
    Matcher m = Pattern.compile("android:(\\w+)").matcher(xml);
    Set<String> unknown = new HashSet<>();
    while (m.find()) {
      // Only names that start lowercase count, so capitalised style names after android: are never
      // taken for attributes.
      if (!frameworkAttrs.contains(m.group(1)) && Character.isLowerCase(m.group(1).charAt(0))) unknown.add(m.group(1));
    }
    for (String a : unknown) {
      // Each unknown name is removed in three forms: as an attribute with its value, as a style
      // item with its body, and as a self-closing attr declaration.
      xml = xml.replaceAll("\\s+android:" + a + "=\"[^\"]*\"", "");
      xml = xml.replaceAll("(?s)<item name=\"android:" + a + "\"[^>]*>.*?</item>", "");
      xml = xml.replaceAll("<attr name=\"android:" + a + "\"[^>]*/>", "");
    }
    // Redeclared android: attrs keep their name but lose format, so the declaration refers to the
    // framework attribute instead of defining it again.
    xml = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(xml)
        .replaceAll(r -> Matcher.quoteReplacement(r.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
    // Turns every plain id reference into a declaration, so an id that no file defines still
    // links.
    xml = xml.replace("\"@id/", "\"@+id/");
    if (values) {
      xml = xml.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>");
      xml = xml.replaceAll("<id name=(\"[^\"]+\")\\s*>([^<]*)</id>", "<item type=\"id\" name=$1>$2</item>");
      // A dimen whose text ends in % is a fraction: <dimen name="f">50%</dimen> becomes a fraction
      // item with the same value.
      xml = xml.replaceAll("<dimen name=(\"[^\"]+\")>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
      xml = MACRO.matcher(xml).replaceAll("");
    }
    // References are inlined in element text and in whole attribute values: with macro a holding
    // b, >@macro/a< becomes >b< and "@macro/a" becomes "b".
    for (Map.Entry<String, String> e : macros.entrySet()) {
      xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
    }
    // Inline <aapt:attr name="X"> children become files of their own, referenced from the parent.
    Pattern inline = Pattern.compile("(?s)<aapt:attr name=\"([\\w:]+)\"\\s*>\\s*(<(\\w[\\w-]*).*?</\\3>)\\s*</aapt:attr>");
    // Each pass takes the first remaining block and searches again from the start until none is
    // left; the recursive writeRes call also splits out blocks nested in the child.
    while (true) {
      Matcher im = inline.matcher(xml);
      if (!im.find()) break;
      // For example, the first block of ic_logo.xml becomes ic_logo_aapt0, written to the drawable
      // folder beside the target's folder under res.
      String fileName = target.getFileName().toString().replace(".xml", "") + "_aapt" + (aaptCount++);
      String child = im.group(2);
      if (!child.contains("xmlns:android")) {
        child = child.replaceFirst("<(\\w[\\w-]*)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"");
      }
      writeRes(target.getParent().getParent().resolve("drawable").resolve(fileName + ".xml"), child, false);
      String attr = im.group(1);
      xml = xml.substring(0, im.start()) + xml.substring(im.end());
      // Attach the reference to the nearest opening tag before the inline element.
      int tagStart = xml.lastIndexOf('<', im.start() - 1);
      while (xml.charAt(tagStart + 1) == '/' || xml.charAt(tagStart + 1) == '!') tagStart = xml.lastIndexOf('<', tagStart - 1);
      // nameEnd stops at whitespace, > or /, so <path android:x="1"> gets the new attribute
      // between path and android:x; closing tags and <! comments are skipped, so a block that
      // follows a sibling's end tag still attaches to its parent.
      int nameEnd = tagStart + 1;
      while (!Character.isWhitespace(xml.charAt(nameEnd)) && xml.charAt(nameEnd) != '>' && xml.charAt(nameEnd) != '/') nameEnd++;
      xml = xml.substring(0, nameEnd) + " " + attr + "=\"@drawable/" + fileName + "\"" + xml.substring(nameEnd);
    }
    Files.createDirectories(target.getParent());
    Files.writeString(target, xml);
  }

  static void link(List<Path> resDirs, List<String[]> libs) throws Exception {
    Path aapt = build.resolve("aapt"), gen = build.resolve("generated-sources/r");
    Files.createDirectories(aapt);
    Files.createDirectories(gen);
    // -m puts R.java in package folders under gen, --auto-add-overlay lets the later -S folders
    // add resources not already present, and --output-text-symbols writes the R.txt read below.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkApk,
        "-J", gen.toString(), "--output-text-symbols", aapt.toString(), "-F", aapt.resolve("resources.apk").toString()));
    if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
    if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    Map<String, String> ids = new HashMap<>();
    for (String line : Files.readAllLines(aapt.resolve("R.txt"))) {
      // Each R.txt line holds type, class, name and value; the limit of 4 keeps arrays whole, so
      // int[] styleable Foo { 0x7f010000 } gets the key styleable Foo and the value { 0x7f010000
      // }.
      String[] f = line.split(" ", 4);
      ids.put(f[1] + " " + f[2], f[3]);
    }
    Map<String, Set<String>> byPackage = new TreeMap<>();
    for (String[] lib : libs) {
      // Libraries that share a package merge into one set, which drops duplicate lines and sorts
      // them.
      byPackage.computeIfAbsent(lib[0], k -> new TreeSet<>()).addAll(Files.readAllLines(Paths.get(lib[1])));
    }
    // No library R class is written for the package the app's own code imports R from.
    byPackage.remove("com.ixlalin.notepad.pro");
    for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String line : e.getValue()) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String value = ids.get(f[1] + " " + f[2]);
        if (value == null && f[2].contains("_android_")) {
          // An android attribute API 29 lacks (lStar): its index falls back on the app attribute
          // of the same name in that styleable.
          value = ids.get(f[1] + " " + f[2].replace("_android_", "_"));
        }
        // A library symbol with no id in the linked table, such as one from a skipped v30 folder
        // or a stripped attribute, is left out.
        if (value == null) continue;
        // One nested class per resource type, in name order; the styleable above becomes public
        // static final int[] Foo = new int[] { 0x7f010000 };
        types.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
            .append(f[0].equals("int[]") ? "new int[] " + value : value).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
        src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      }
      Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, src.append("}\n").toString());
    }
  }

  static String frameworkApk;

  static String read(ZipFile zip, ZipEntry e) throws IOException {
    try (InputStream in = zip.getInputStream(e)) {
      return new String(in.readAllBytes(), "UTF-8");
    }
  }

  static void copy(ZipFile zip, ZipEntry e, Path target) throws IOException {
    Files.createDirectories(target.getParent());
    try (InputStream in = zip.getInputStream(e)) {
      Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void unjar(InputStream raw, Path classes) throws IOException {
    ZipInputStream in = new ZipInputStream(raw);
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      String n = e.getName();
      // Each jar's manifest is left out, so none of them lands in classes.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
      Path t = classes.resolve(n);
      Files.createDirectories(t.getParent());
      Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
