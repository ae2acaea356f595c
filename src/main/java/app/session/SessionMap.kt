package app.session

class SessionMap : b.f.a.a.a.a {
    init {
        LinkedHashMap<Any, Any>()
    }
}
