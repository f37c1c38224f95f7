// Replaces the remote server's start: runs the server replacement standalone, `stubserver.MainKt [port]`
// (default 8080), printing its base URL.
package stubserver

fun main(args: Array<String>) = StubServer.main(args)
