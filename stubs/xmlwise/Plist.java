// Stand-in for the plist library xmlwise, which no registry serves: hands the parsing on to the
// served dd-plist and gives its tree back in xmlwise's types (a dict is a HashMap, an array an
// ArrayList, then String, Integer or Long, Double, Boolean, Date, byte[]).
package xmlwise;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.XMLPropertyListParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Plist {
    public static Object objectFromXml(String xml) throws XmlParseException {
        try {
            return toJava(XMLPropertyListParser.parse(new StringReader(xml)));
        } catch (Exception e) {
            throw new XmlParseException(e);
        }
    }

    private static Object toJava(NSObject object) {
        if (object instanceof NSDictionary) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, NSObject> entry : ((NSDictionary) object).entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (object instanceof NSArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (NSObject item : ((NSArray) object).getArray()) {
                list.add(toJava(item));
            }
            return list;
        }
        return object == null ? null : object.toJavaObject();
    }
}
