package com.fentera.growaway_mm2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the game's tests: a 480x800 phone running Main, with every static field of the game, the
 * engine and the stand-ins set back to its first value before each test, so each test starts as a
 * fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest
{
	// First value of each static field: a serialized copy, or the object itself when it cannot be copied.
	static Map<Field, Object> first;
	Host host;

	@Before
	public void freshGame() throws Exception
	{
		// The table is filled once per JVM, from the state before the first test; every later test
		// restores from it and never reads the fields again.
		if (first == null)
		{
			first = new HashMap<Field, Object>();
			try (Stream<Path> files = Files.walk(Paths.get("target/classes")))
			{
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
				{
					String name = Paths.get("target/classes").relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
					// Loading with initialization runs each class's static initializers, so the
					// value recorded is the one the class starts with.
					for (Field f : Class.forName(name, true, getClass().getClassLoader()).getDeclaredFields())
						if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
						{
							f.setAccessible(true);
							Object value = f.get(null);
							// Serializable values are kept as bytes, so each restore deserializes
							// a new object and one test's changes to an array or list cannot reach
							// the next test. Random is left out here because the restore replaces
							// it with a seeded one.
							first.put(f, value instanceof Serializable && !(value instanceof Random) ? copy(value) : value);
						}
				}
			}
		}
		// Random numbers start from a fixed seed, so every run plays the same game.
		for (Map.Entry<Field, Object> e : first.entrySet())
			e.getKey().set(null, e.getValue() instanceof Random ? new Random(7) : e.getValue() instanceof byte[] ? new ObjectInputStream(new ByteArrayInputStream((byte[]) e.getValue())).readObject() : e.getValue());
		// Host is built only after the restore, so Main starts against the first values.
		host = new Host();
	}

	static byte[] copy(Object value) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(value);
		out.close();
		return bytes.toByteArray();
	}

	// From launch to the main menu, taking the first day's reward on the way.
	void toMenu() throws Exception
	{
		// 12 s of looper time covers the loading screen; (240, 720) is where the reward screen is
		// tapped to claim.
		host.idle(12000);
		if (host.stack().endsWith("jiangli"))
			host.tap(240, 720);
	}
}
