/*
 * Recognises functions whose name and parameter list match java.lang.Object's equals, hashCode or
 * toString, and exposes that check only for declarations whose containing declaration is an
 * interface.
 */
package app.descriptors

private fun isEqualsWithObjectParam(functionDescriptor: FunctionDescriptor): Boolean {
    // Exactly one parameter of SimpleType is needed; none, several or another type kind returns
    // false.
    val parameterType = functionDescriptor.valueParameters.singleOrNull()?.type as? SimpleType ?: return false
    val classifier = parameterType.declarationDescriptor
    if (classifier is ClassDescriptor && classifier.fqNameOrNull()?.asString() == "java.lang.Object") {
        return true
    }
    return false
}

private fun isObjectMethod(functionDescriptor: FunctionDescriptor): Boolean {
    // hashCode and toString qualify only with no parameters.
    val methodName = functionDescriptor.name.asString()
    when(methodName) {
        "equals" -> return isEqualsWithObjectParam(functionDescriptor)
        "hashCode" -> return functionDescriptor.valueParameters.isEmpty()
        "toString" -> return functionDescriptor.valueParameters.isEmpty()
        else -> {
            return false
        }
    }
}

// True for equals/hashCode/toString declared in an interface, mirroring java.lang.Object's members.
fun DeclarationDescriptor.isInterfaceObjectMember(): Boolean =
    containingDeclaration.isInterface && this is FunctionDescriptor && isObjectMethod(this)
