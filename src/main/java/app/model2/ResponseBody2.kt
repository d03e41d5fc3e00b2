package app.model2

/**
 * The account service's answer (mobileService.php): data.result holds the server's messages
 * ("ok" or an error text) and the content that the call returns (the user's fields, or its
 * preferences), which Gson leaves as maps.
 */
class ResponseBody2 {
    var data: Data? = null

    class Data {
        var result: Result? = null
    }

    class Result {
        var messages: List<String>? = null
        var content: Any? = null
    }
}
