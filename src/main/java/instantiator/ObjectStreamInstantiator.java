/*
 * Creates objects of one class without running any of its constructors by invoking, through
 * reflection, ObjectInputStream's private newObject on the stub stream that the base class
 * prepares. Every reflective failure is rethrown as ObjenesisException.
 */
package instantiator;

import java.lang.reflect.InvocationTargetException;

import org.objenesis.ObjenesisException;

public class ObjectStreamInstantiator<T> extends ObjectStreamInstantiatorBase<T>
{
  public ObjectStreamInstantiator(Class<T> type)
  {
    super(type);
  }

  @Override
  public T newInstance()
  {
    try
    {
      // For example, with type Foo.class this calls newObject(Foo.class, Object.class) on the stub
      // stream. type.cast then checks the result, and a mismatch raises ClassCastException, which
      // the RuntimeException branch wraps.
      return type.cast(newObjectMethod.invoke(instantiatorStream, type, Object.class));
    }
    catch (RuntimeException ex)
    {
      throw new ObjenesisException(ex);
    }
    catch (IllegalAccessException ex2)
    {
      throw new ObjenesisException(ex2);
    }
    catch (InvocationTargetException ex3)
    {
      throw new ObjenesisException(ex3);
    }
  }
}
