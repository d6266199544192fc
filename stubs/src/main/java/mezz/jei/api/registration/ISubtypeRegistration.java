// Stand-in for ISubtypeRegistration (JEI 15), not the real one.
package mezz.jei.api.registration;

import net.minecraft.world.item.Item;

public interface ISubtypeRegistration {
  void useNbtForSubtypes(Item... items);
}
