// Niagara stand-in.
package javax.baja.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

public class Lexicon extends Properties
{
  /**
   * Ignores the module and locale Niagara uses.
   */
  public static Lexicon make(Class<?> c)
  {
    Lexicon lex = new Lexicon();
    try { lex.load(c.getResourceAsStream("/module.lexicon")); }
    catch (IOException e) { throw new UncheckedIOException(e); }
    return lex;
  }

  public String getText(String key) { return getProperty(key); }
}
