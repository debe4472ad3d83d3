import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build step (run as a Java single-file program, no compile needed):
 *   java GenPublicXml.java <R.java> <out/values/public.xml> <res dir>...
 * Turns every "public static final int name=ID;" of R.java (except class styleable) that the res dirs define
 * into <public type="class" name="name" id="0x7f......"/> so aapt v1 assigns exactly those ids.
 * Every R.id is pinned and also gets an <item type="id"/> definition, which aapt v1 needs for @+id names.
 */
public class GenPublicXml {
	public static void main(String[] a) throws Exception {
		Set<String> defined = new HashSet<>();
		Pattern named = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|array|attr|bool|integer|plurals|item)\\b[^>]*?name=\"([^\"]+)\"[^>]*>");
		Pattern typed = Pattern.compile("type=\"(\\w+)\"");
		for (int k = 2; k < a.length; k++) {
			File[] dirs = new File(a[k]).listFiles();
			if (dirs == null) continue;
			for (File dir : dirs) {
				String type = dir.getName().split("-")[0];
				File[] fs = dir.listFiles();
				if (fs == null) continue;
				for (File f : fs) {
					if (!type.equals("values")) {
						defined.add(type + "/" + f.getName().replaceFirst("(\\.9)?\\.\\w+$", ""));
						continue;
					}
					Matcher m = named.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
					while (m.find()) {
						String t = m.group(1).replace("string-array", "array").replace("integer-array", "array");
						Matcher ty = typed.matcher(m.group(0));
						if (t.equals("item") && ty.find()) t = ty.group(1);
						defined.add(t + "/" + m.group(2).replace('.', '_'));
					}
				}
			}
		}
		Pattern cls = Pattern.compile("public\\s+static\\s+final\\s+class\\s+(\\w+)");
		Pattern fld = Pattern.compile("public\\s+static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java; do not edit -->\n<resources>\n");
		String type = null;
		int n = 0;
		for (String line : Files.readAllLines(Paths.get(a[0]), StandardCharsets.UTF_8)) {
			Matcher c = cls.matcher(line);
			if (c.find()) { type = c.group(1); continue; }
			Matcher f = fld.matcher(line);
			if (f.find() && type != null && !type.equals("styleable")) {
				if (!type.equals("id") && !defined.contains(type + "/" + f.group(1))) continue;
				long id = Long.decode(f.group(2));
				if (type.equals("id")) // aapt v1 checks <public> before layouts add their @+id: define ids here
					sb.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", f.group(1)));
				sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.group(1), id));
				n++;
			}
		}
		sb.append("</resources>\n");
		Path out = Paths.get(a[1]);
		Files.createDirectories(out.getParent());
		Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
		System.out.println("GenPublicXml: " + n + " <public> entries -> " + out);
	}
}
