// Stand-in for the plist library's parse error (xmlwise; see Plist.java).
package xmlwise;

public class XmlParseException extends Exception {
    public XmlParseException(Throwable cause) {
        super(cause);
    }
}
