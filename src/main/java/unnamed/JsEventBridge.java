package unnamed;

import com.taltania.lingshi.client1602659.ContentShowActivity;

// Registered with the web view under the name "zhuievent"
final class JsEventBridge {
    /**
     * Both arguments are ignored, and the instance holds no state.
     */
    JsEventBridge(ContentPageLayout cpLayout, ContentShowActivity activity) { 
    	
    }
}
