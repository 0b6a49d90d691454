// Stand-in for the JavaObject library: reflection on a class or an object.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	public Object GetField(String field) throws Exception {
		return type().getField(field).get(getObject() instanceof Class ? null : getObject());
	}

	public Object RunMethod(String method, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Method m : type().getMethods()) {
			// Takes the first public method of this name and arity; JavaObject also checks
			// argument types.
			if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
				return m.invoke(getObject() instanceof Class ? null : getObject(), args);
			}
		}
		throw new NoSuchMethodException(method);
	}
}
