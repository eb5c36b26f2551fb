import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Makes AAR resources (written for aapt2 and a recent compileSdk) acceptable to Debian's aapt (aapt1)
 * with the API 29 framework-res.apk. Run with the single-file source launcher:
 *   java AarResFix.java <known-android-attrs.txt> <res-dir>...
 * Rewrites in place only the files it changes:
 *  - values: &lt;id name="x"/&gt; becomes &lt;item type="id" name="x"/&gt; (aapt1 has no &lt;id&gt; tag)
 *  - values: &lt;attr name="android:x" format=...&gt; loses format and children (aapt1: "already defined")
 *  - values: duplicate &lt;attr&gt; inside one &lt;declare-styleable&gt; are dropped
 *  - all xml: an attribute value "@id/x" becomes "@+id/x" (aapt2 accepts ids defined further down)
 *  - all xml: android:x attributes, &lt;attr name="android:x"&gt; and style &lt;item name="android:x"&gt;
 *    whose x is in neither list of known framework attrs are dropped (android-res.sh passes the
 *    public attrs of framework-res.apk (API 29) plus every android.R.attr of android-all (SDK 35);
 *    the newer ones reach aapt through the generated android-ext apk)
 */
public class AarResFix {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final Pattern ANDROID_ATTR_REF = Pattern.compile("^[?@]android:(?:attr/)?([A-Za-z0-9_.]+)$");
    static Set<String> known;
    static int filesChanged;
    static final List<String> log = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        known = new HashSet<>(Files.readAllLines(Path.of(args[0])));
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        DocumentBuilder b = f.newDocumentBuilder();
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        for (int i = 1; i < args.length; i++) {
            Path res = Path.of(args[i]);
            if (!Files.isDirectory(res)) continue;
            List<Path> xmls;
            try (Stream<Path> s = Files.walk(res)) {
                xmls = s.filter(p -> p.toString().endsWith(".xml")).toList();
            }
            for (Path p : xmls) {
                Document d;
                try {
                    d = b.parse(p.toFile());
                } catch (Exception e) {
                    continue; // not our business; aapt will report it
                }
                boolean values = p.getParent().getFileName().toString().startsWith("values");
                boolean changed = values ? fixValues(d, p) : false;
                changed |= fixAndroidAttrs(d.getDocumentElement(), p);
                if (changed) {
                    t.transform(new DOMSource(d), new StreamResult(p.toFile()));
                    filesChanged++;
                }
            }
        }
        System.out.println("AarResFix: rewrote " + filesChanged + " resource files");
        if (System.getenv("AAR_RES_FIX_VERBOSE") != null) log.forEach(System.out::println);
    }

    static boolean unknownAndroid(String name) {
        return name != null && name.startsWith("android:") && !known.contains(name.substring(8));
    }

    static boolean fixValues(Document d, Path p) {
        boolean changed = false;
        // <id name=".."/> -> <item type="id" name=".."/>
        for (Element id : elements(d, "id")) {
            Element item = d.createElement("item");
            item.setAttribute("type", "id");
            item.setAttribute("name", id.getAttribute("name"));
            id.getParentNode().replaceChild(item, id);
            changed = true;
        }
        // android:* attr declarations
        for (Element attr : elements(d, "attr")) {
            String name = attr.getAttribute("name");
            if (!name.startsWith("android:")) continue;
            if (unknownAndroid(name)) {
                log.add(p + ": drop <attr " + name + ">");
                attr.getParentNode().removeChild(attr);
                changed = true;
                continue;
            }
            if (attr.hasAttribute("format") || attr.hasChildNodes()) {
                attr.removeAttribute("format");
                while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                changed = true;
            }
        }
        // duplicate attrs inside a declare-styleable
        for (Element ds : elements(d, "declare-styleable")) {
            Set<String> seen = new HashSet<>();
            for (Element attr : children(ds, "attr")) {
                if (!seen.add(attr.getAttribute("name"))) {
                    ds.removeChild(attr);
                    changed = true;
                }
            }
        }
        // style items naming unknown framework attrs, or whose value references one
        for (Element item : elements(d, "item")) {
            if (!"style".equals(item.getParentNode().getNodeName())) continue;
            String value = item.getTextContent().trim();
            Matcher m = ANDROID_ATTR_REF.matcher(value);
            if (unknownAndroid(item.getAttribute("name")) || (m.matches() && value.startsWith("?") && !known.contains(m.group(1)))) {
                log.add(p + ": drop style item " + item.getAttribute("name") + " = " + value);
                item.getParentNode().removeChild(item);
                changed = true;
            }
        }
        return changed;
    }

    static boolean fixAndroidAttrs(Element e, Path p) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (a.getValue().startsWith("@id/")) {
                a.setValue("@+" + a.getValue().substring(1));
                changed = true;
            }
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !known.contains(a.getLocalName())) {
                log.add(p + ": drop attribute android:" + a.getLocalName());
                e.removeAttributeNode(a);
                changed = true;
            }
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element ce) changed |= fixAndroidAttrs(ce, p);
        }
        return changed;
    }

    static List<Element> elements(Document d, String tag) {
        NodeList nl = d.getElementsByTagName(tag);
        List<Element> out = new ArrayList<>();
        for (int i = 0; i < nl.getLength(); i++) out.add((Element) nl.item(i));
        return out;
    }

    static List<Element> children(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element ce && tag.equals(ce.getTagName())) out.add(ce);
        }
        return out;
    }
}
