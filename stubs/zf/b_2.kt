// Stand-in for the chat SDK's SDE response (obfuscated name zf.b_2; the SDK is proprietary and not on the class path).
package zf

class b_2
