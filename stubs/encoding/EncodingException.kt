// Stand-in name for firebase-encoders' EncodingException (the same class).
package encoding

typealias EncodingException = com.google.firebase.encoders.EncodingException
