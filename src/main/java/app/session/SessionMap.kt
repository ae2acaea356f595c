/*
 * Subclasses sip.adapter.VtCallSession, adding only an initializer that builds an empty
 * LinkedHashMap.
 */
package app.session

class SessionMap : sip.adapter.VtCallSession {
    init {
        LinkedHashMap<Any, Any>()
    }
}
