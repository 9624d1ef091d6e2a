// Stand-in for Minecraft's DataComponents (only the members Texture Mixer calls); not the game's code.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.entity.animal.cow.CowVariant;
import net.minecraft.world.entity.animal.cow.MushroomCow;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.equine.Variant;
import net.minecraft.world.entity.animal.feline.CatVariant;
import net.minecraft.world.entity.animal.fish.TropicalFish;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilusVariant;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.entity.animal.pig.PigVariant;
import net.minecraft.world.entity.animal.rabbit.Rabbit;
import net.minecraft.world.entity.animal.wolf.WolfVariant;

public final class DataComponents {
    public static final DataComponentType<Holder<PigVariant>> PIG_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Holder<CowVariant>> COW_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Holder<ChickenVariant>> CHICKEN_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Holder<FrogVariant>> FROG_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Holder<CatVariant>> CAT_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Holder<WolfVariant>> WOLF_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Holder<ZombieNautilusVariant>> ZOMBIE_NAUTILUS_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Fox.Variant> FOX_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Parrot.Variant> PARROT_VARIANT = new DataComponentType<>();
    public static final DataComponentType<MushroomCow.Variant> MOOSHROOM_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Rabbit.Variant> RABBIT_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Variant> HORSE_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Llama.Variant> LLAMA_VARIANT = new DataComponentType<>();
    public static final DataComponentType<Axolotl.Variant> AXOLOTL_VARIANT = new DataComponentType<>();
    public static final DataComponentType<TropicalFish.Pattern> TROPICAL_FISH_PATTERN = new DataComponentType<>();

    private DataComponents() {
    }
}
