/*
 * Shared setup for stream-based instantiators. Two static fields, a reflective handle to
 * ObjectInputStream.newObject and a stub stream to call it on, are filled in lazily by the first
 * constructor call and then shared by every instance whatever its type. Each instance also keeps
 * its own target class. Subclasses may call the handle only after construction, because that is
 * when the static state is set.
 */
package instantiator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;

import org.objenesis.ObjenesisException;

import org.objenesis.instantiator.ObjectInstantiator;

public abstract class ObjectStreamInstantiatorBase<T> implements ObjectInstantiator<T>
{
  /**
   * Static and shared across every instance and type parameter; it stays null until a constructor
   * has run.
   */
  static Method newObjectMethod;
  /**
   * Receiver for the reflective newObject call, created once alongside newObjectMethod.
   */
  static ObjectInputStream instantiatorStream;
  protected final Class<T> type;

  public ObjectStreamInstantiatorBase(Class<T> type)
  {
    this.type = type;

    // Runs on every construction but does work only the first time, because of the null check
    // inside.
    initialize();
  }

  // Looks up ObjectInputStream's private newObject method once, so instances can be created without running constructors.
  private static void initialize()
  {
    if (newObjectMethod == null)
    {
      try
      {
        final Class<?> objectInputStreamClass = ObjectInputStream.class;
        // On a runtime whose ObjectInputStream has no newObject(Class, Class), this throws
        // NoSuchMethodException, which surfaces from the constructor as ObjenesisException.
        newObjectMethod = objectInputStreamClass.getDeclaredMethod("newObject",
                                                                   new Class[]{Class.class, Class.class});
        // Needed because newObject is private; without this call, invoke would throw
        // IllegalAccessException.
        newObjectMethod.setAccessible(true);
        instantiatorStream = new ObjectStreamInstantiatorBase.StubInputStream();
      }
      catch (RuntimeException e)
      {
        throw new ObjenesisException(e);
      }
      catch (NoSuchMethodException e2)
      {
        throw new ObjenesisException(e2);
      }
      catch (IOException e3)
      {
        throw new ObjenesisException(e3);
      }
    }
  }

  /**
   * Empty subclass that exists to reach ObjectInputStream's protected no-argument constructor, so
   * a stream can be created with no underlying input.
   */
  private static class StubInputStream extends ObjectInputStream
  {
    public StubInputStream() throws IOException
    {
    }
  }
}
