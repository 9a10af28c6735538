/*
 * Holds two kinds of fixed integer tables: a long list of named int constants used as positions,
 * and a set of named int arrays that are built once in the static initializer and then only read.
 * The position constants fall into runs whose values rise by one per letter, and many runs restart
 * at zero, so one value often belongs to several names. Array values come from two numeric bands:
 * a lower band from 16842752 into the 16844000s, and an upper band from 2130968578 into the
 * 2130969800s. Where an array holds both bands, its lower-band values are listed first. There is
 * no behaviour beyond building the arrays, so the shared static fields are all the state, and the
 * JVM runs the static block before any array field is first read.
 */
package app.resources.ids;

/**
 * Declared abstract and given only static members, so it is used through its fields alone; new
 * StyleIds() does not compile, though the implicit constructor would still let a subclass exist.
 */
public abstract class StyleIds {
  /**
   * Each static final int with a literal initializer is a compile-time constant, so javac copies
   * its value into every class that reads it. A changed value reaches a caller only when that
   * caller is recompiled, and reading one of these names does not start this class's static
   * initializer.
   */
  public static final int attrIndexA0 = 8;
  public static final int attrIndexA1 = 2;
  public static final int attrIndexA2 = 12;
  public static final int attrIndexA3 = 11;
  /**
   * Values are not unique: attrIndexA4, attrIndexD4, attrIndexE, attrIndexE2 and attrIndexE5 all
   * hold 0. Two of these names comparing equal therefore says nothing about a shared meaning; a
   * position means something only together with the array it is applied to.
   */
  public static final int attrIndexA4 = 0;
  public static final int attrIndexA5 = 7;
  public static final int attrIndexA6 = 19;
  /**
   * From attrIndexa7 = 2 through attrIndexz7 = 27, then attrIndexA7 = 28 through attrIndexZ7 = 53,
   * and on through attrIndexa8 = 54 to attrIndexc8 = 56, each next letter adds one. The run
   * resumes at attrIndexd8 = 59 and ends at attrIndexk8 = 66, so no constant in it holds 57 or 58.
   * Each value is its own literal, so changing one does not move its neighbours.
   */
  public static final int attrIndexA7 = 28;
  public static final int attrIndexB0 = 9;
  public static final int attrIndexB1 = 3;
  public static final int attrIndexB2 = 15;
  public static final int attrIndexB3 = 12;
  public static final int attrIndexB4 = 1;
  public static final int attrIndexB5 = 8;
  public static final int attrIndexB6 = 20;
  public static final int attrIndexB7 = 29;
  public static final int attrIndexC0 = 10;
  public static final int attrIndexC1 = 4;
  public static final int attrIndexC2 = 16;
  public static final int attrIndexC3 = 13;
  public static final int attrIndexC5 = 9;
  public static final int attrIndexC6 = 21;
  public static final int attrIndexC7 = 30;
  public static final int attrIndexD0 = 11;
  public static final int attrIndexD1 = 5;
  public static final int attrIndexD3 = 14;
  public static final int attrIndexD4 = 0;
  public static final int attrIndexD6 = 22;
  public static final int attrIndexD7 = 31;
  /**
   * The single-letter names form short runs that each start at 0. attrIndexE to attrIndexP hold 0
   * to 11, attrIndexU to attrIndexZ hold 0 to 5, attrIndexl to attrIndexs hold 0 to 7, and
   * attrIndexv to attrIndexx hold 0 to 2, so the value 3 belongs to attrIndexH, attrIndexX and
   * attrIndexo alike.
   */
  public static final int attrIndexE = 0;
  public static final int attrIndexE0 = 12;
  /**
   * attrIndexA1 = 2 through attrIndexU1 = 22 form another run that steps by one. attrIndexW1 and
   * attrIndexX1 start again at 0 and 1, and attrIndexi1, attrIndexr1, attrIndexu1 and attrIndexy1
   * each open a further run at 0.
   */
  public static final int attrIndexE1 = 6;
  public static final int attrIndexE2 = 0;
  public static final int attrIndexE3 = 15;
  public static final int attrIndexE4 = 1;
  public static final int attrIndexE5 = 0;
  public static final int attrIndexE6 = 23;
  public static final int attrIndexE7 = 32;
  public static final int attrIndexF = 1;
  public static final int attrIndexF0 = 13;
  public static final int attrIndexF1 = 7;
  public static final int attrIndexF3 = 16;
  public static final int attrIndexF4 = 2;
  public static final int attrIndexF5 = 1;
  public static final int attrIndexF6 = 24;
  public static final int attrIndexF7 = 33;
  public static final int attrIndexG = 2;
  /**
   * attrIndexA0 = 8 up to attrIndexZ0 = 33 rise by one per letter, and the count carries on into
   * attrIndexa1 = 34 through attrIndexd1 = 37. attrIndexe1 is 39, so no name in that run holds 38,
   * and attrIndexg1 = 41 is the last of it.
   */
  public static final int attrIndexG0 = 14;
  public static final int attrIndexG1 = 8;
  public static final int attrIndexG2 = 0;
  /**
   * attrIndexG3 jumps from attrIndexF3 = 16 to 19, and attrIndexN3 = 1 comes after attrIndexL3 =
   * 2, so names with the same final digit are not one ordered sequence; look each value up by its
   * own name.
   */
  public static final int attrIndexG3 = 19;
  public static final int attrIndexG5 = 2;
  /**
   * attrIndexA6 = 19 to attrIndexG6 = 25 is a short run that steps by one. The later names ending
   * in 6 restart at zero, with attrIndexI6 = 0 through attrIndexS6 = 10, and then attrIndexT6 = 12
   * and attrIndexU6 = 14 each step by two.
   */
  public static final int attrIndexG6 = 25;
  public static final int attrIndexG7 = 34;
  public static final int attrIndexH = 3;
  public static final int attrIndexH0 = 15;
  public static final int attrIndexH1 = 9;
  public static final int attrIndexH2 = 1;
  public static final int attrIndexH3 = 20;
  public static final int attrIndexH4 = 0;
  public static final int attrIndexH5 = 3;
  public static final int attrIndexH7 = 35;
  public static final int attrIndexI = 4;
  public static final int attrIndexI0 = 16;
  public static final int attrIndexI1 = 10;
  public static final int attrIndexI4 = 1;
  public static final int attrIndexI5 = 4;
  public static final int attrIndexI6 = 0;
  public static final int attrIndexI7 = 36;
  public static final int attrIndexJ = 5;
  public static final int attrIndexJ0 = 17;
  public static final int attrIndexJ1 = 11;
  public static final int attrIndexJ3 = 0;
  public static final int attrIndexJ4 = 2;
  public static final int attrIndexJ5 = 5;
  public static final int attrIndexJ6 = 1;
  public static final int attrIndexJ7 = 37;
  public static final int attrIndexK = 6;
  public static final int attrIndexK0 = 18;
  public static final int attrIndexK1 = 12;
  public static final int attrIndexK3 = 1;
  public static final int attrIndexK5 = 6;
  public static final int attrIndexK6 = 2;
  public static final int attrIndexK7 = 38;
  public static final int attrIndexL = 7;
  public static final int attrIndexL0 = 19;
  public static final int attrIndexL1 = 13;
  public static final int attrIndexL2 = 0;
  public static final int attrIndexL3 = 2;
  public static final int attrIndexL5 = 9;
  public static final int attrIndexL6 = 3;
  public static final int attrIndexL7 = 39;
  public static final int attrIndexM = 8;
  public static final int attrIndexM0 = 20;
  public static final int attrIndexM1 = 14;
  public static final int attrIndexM2 = 1;
  public static final int attrIndexM4 = 0;
  public static final int attrIndexM5 = 10;
  public static final int attrIndexM6 = 4;
  public static final int attrIndexM7 = 40;
  public static final int attrIndexN = 9;
  public static final int attrIndexN0 = 21;
  public static final int attrIndexN1 = 15;
  public static final int attrIndexN2 = 2;
  public static final int attrIndexN3 = 1;
  public static final int attrIndexN4 = 1;
  public static final int attrIndexN6 = 5;
  public static final int attrIndexN7 = 41;
  public static final int attrIndexO = 10;
  public static final int attrIndexO0 = 22;
  public static final int attrIndexO1 = 16;
  public static final int attrIndexO3 = 2;
  public static final int attrIndexO4 = 2;
  public static final int attrIndexO6 = 6;
  public static final int attrIndexO7 = 42;
  public static final int attrIndexP = 11;
  public static final int attrIndexP0 = 23;
  public static final int attrIndexP1 = 17;
  public static final int attrIndexP3 = 3;
  public static final int attrIndexP4 = 3;
  public static final int attrIndexP6 = 7;
  public static final int attrIndexP7 = 43;
  public static final int attrIndexQ0 = 24;
  public static final int attrIndexQ1 = 18;
  public static final int attrIndexQ3 = 4;
  public static final int attrIndexQ4 = 4;
  /**
   * Names ending in 5 restart at 0 several times: attrIndexE5, attrIndexQ5, attrIndexk5,
   * attrIndexq5 and attrIndext5 are all 0. attrIndexL5 jumps from attrIndexK5 = 6 to 9, the same
   * value as attrIndexC5.
   */
  public static final int attrIndexQ5 = 0;
  public static final int attrIndexQ6 = 8;
  public static final int attrIndexQ7 = 44;
  public static final int attrIndexR0 = 25;
  public static final int attrIndexR1 = 19;
  public static final int attrIndexR3 = 6;
  public static final int attrIndexR5 = 1;
  public static final int attrIndexR6 = 9;
  public static final int attrIndexR7 = 45;
  public static final int attrIndexS0 = 26;
  public static final int attrIndexS1 = 20;
  public static final int attrIndexS3 = 7;
  public static final int attrIndexS5 = 2;
  public static final int attrIndexS6 = 10;
  public static final int attrIndexS7 = 46;
  public static final int attrIndexT0 = 27;
  public static final int attrIndexT1 = 21;
  public static final int attrIndexT3 = 8;
  public static final int attrIndexT5 = 3;
  public static final int attrIndexT6 = 12;
  public static final int attrIndexT7 = 47;
  public static final int attrIndexU = 0;
  public static final int attrIndexU0 = 28;
  public static final int attrIndexU1 = 22;
  public static final int attrIndexU3 = 9;
  public static final int attrIndexU5 = 4;
  public static final int attrIndexU6 = 14;
  public static final int attrIndexU7 = 48;
  public static final int attrIndexV = 1;
  public static final int attrIndexV0 = 29;
  public static final int attrIndexV5 = 5;
  public static final int attrIndexV7 = 49;
  public static final int attrIndexW = 2;
  public static final int attrIndexW0 = 30;
  public static final int attrIndexW1 = 0;
  public static final int attrIndexW3 = 0;
  public static final int attrIndexW5 = 6;
  public static final int attrIndexW6 = 0;
  public static final int attrIndexW7 = 50;
  public static final int attrIndexX = 3;
  public static final int attrIndexX0 = 31;
  public static final int attrIndexX1 = 1;
  public static final int attrIndexX3 = 1;
  public static final int attrIndexX5 = 7;
  public static final int attrIndexX7 = 51;
  public static final int attrIndexY = 4;
  public static final int attrIndexY0 = 32;
  public static final int attrIndexY3 = 2;
  public static final int attrIndexY6 = 0;
  public static final int attrIndexY7 = 52;
  public static final int attrIndexZ = 5;
  public static final int attrIndexZ0 = 33;
  public static final int attrIndexZ3 = 3;
  public static final int attrIndexZ6 = 1;
  public static final int attrIndexZ7 = 53;
  /**
   * attrIndexa0 = 6 to attrIndexo0 = 20 rise by one per letter and overlap in value with the
   * uppercase run ending in 0; for example, attrIndexc0 and attrIndexA0 are both 8.
   */
  public static final int attrIndexa0 = 6;
  public static final int attrIndexa1 = 34;
  public static final int attrIndexa4 = 4;
  public static final int attrIndexa7 = 2;
  public static final int attrIndexa8 = 54;
  public static final int attrIndexb0 = 7;
  public static final int attrIndexb1 = 35;
  public static final int attrIndexb4 = 5;
  public static final int attrIndexb7 = 3;
  public static final int attrIndexb8 = 55;
  public static final int attrIndexc0 = 8;
  public static final int attrIndexc1 = 36;
  public static final int attrIndexc4 = 6;
  public static final int attrIndexc7 = 4;
  public static final int attrIndexc8 = 56;
  public static final int attrIndexd0 = 9;
  public static final int attrIndexd1 = 37;
  public static final int attrIndexd4 = 7;
  public static final int attrIndexd7 = 5;
  public static final int attrIndexd8 = 59;
  public static final int attrIndexe0 = 10;
  public static final int attrIndexe1 = 39;
  public static final int attrIndexe4 = 8;
  public static final int attrIndexe7 = 6;
  public static final int attrIndexe8 = 60;
  public static final int attrIndexf0 = 11;
  public static final int attrIndexf1 = 40;
  public static final int attrIndexf3 = 0;
  public static final int attrIndexf4 = 9;
  public static final int attrIndexf7 = 7;
  public static final int attrIndexf8 = 61;
  public static final int attrIndexg0 = 12;
  public static final int attrIndexg1 = 41;
  public static final int attrIndexg3 = 1;
  public static final int attrIndexg7 = 8;
  public static final int attrIndexg8 = 62;
  public static final int attrIndexh0 = 13;
  public static final int attrIndexh3 = 2;
  public static final int attrIndexh4 = 0;
  public static final int attrIndexh6 = 0;
  public static final int attrIndexh7 = 9;
  public static final int attrIndexh8 = 63;
  public static final int attrIndexi0 = 14;
  public static final int attrIndexi1 = 0;
  public static final int attrIndexi3 = 3;
  public static final int attrIndexi4 = 1;
  public static final int attrIndexi6 = 1;
  public static final int attrIndexi7 = 10;
  public static final int attrIndexi8 = 64;
  public static final int attrIndexj0 = 15;
  public static final int attrIndexj1 = 1;
  public static final int attrIndexj4 = 2;
  public static final int attrIndexj6 = 2;
  public static final int attrIndexj7 = 11;
  public static final int attrIndexj8 = 65;
  public static final int attrIndexk0 = 16;
  public static final int attrIndexk1 = 2;
  public static final int attrIndexk4 = 3;
  public static final int attrIndexk5 = 0;
  public static final int attrIndexk6 = 3;
  public static final int attrIndexk7 = 12;
  public static final int attrIndexk8 = 66;
  public static final int attrIndexl = 0;
  public static final int attrIndexl0 = 17;
  public static final int attrIndexl1 = 3;
  public static final int attrIndexl2 = 0;
  public static final int attrIndexl3 = 0;
  public static final int attrIndexl4 = 4;
  public static final int attrIndexl6 = 4;
  public static final int attrIndexl7 = 13;
  public static final int attrIndexm = 1;
  public static final int attrIndexm0 = 18;
  public static final int attrIndexm1 = 4;
  public static final int attrIndexm2 = 1;
  public static final int attrIndexm3 = 1;
  public static final int attrIndexm4 = 5;
  public static final int attrIndexm6 = 5;
  public static final int attrIndexm7 = 14;
  /**
   * attrIndexm8, attrIndexn8 and attrIndexo8 start a separate run at 0, so a final 8 alone does
   * not tell which run a name belongs to: attrIndexo8 is 2 while attrIndexa8 is 54.
   */
  public static final int attrIndexm8 = 0;
  public static final int attrIndexn = 2;
  public static final int attrIndexn0 = 19;
  public static final int attrIndexn1 = 5;
  public static final int attrIndexn3 = 2;
  public static final int attrIndexn4 = 6;
  public static final int attrIndexn6 = 6;
  public static final int attrIndexn7 = 15;
  public static final int attrIndexn8 = 1;
  public static final int attrIndexo = 3;
  public static final int attrIndexo0 = 20;
  public static final int attrIndexo1 = 6;
  public static final int attrIndexo2 = 0;
  public static final int attrIndexo4 = 7;
  public static final int attrIndexo6 = 7;
  public static final int attrIndexo7 = 16;
  public static final int attrIndexo8 = 2;
  public static final int attrIndexp = 4;
  public static final int attrIndexp2 = 1;
  public static final int attrIndexp3 = 0;
  public static final int attrIndexp4 = 11;
  public static final int attrIndexp6 = 8;
  public static final int attrIndexp7 = 17;
  public static final int attrIndexq = 5;
  public static final int attrIndexq2 = 2;
  public static final int attrIndexq3 = 1;
  public static final int attrIndexq4 = 12;
  public static final int attrIndexq5 = 0;
  public static final int attrIndexq6 = 9;
  public static final int attrIndexq7 = 18;
  public static final int attrIndexr = 6;
  public static final int attrIndexr0 = 3;
  public static final int attrIndexr1 = 0;
  public static final int attrIndexr2 = 3;
  public static final int attrIndexr3 = 2;
  public static final int attrIndexr6 = 10;
  public static final int attrIndexr7 = 19;
  public static final int attrIndexs = 7;
  public static final int attrIndexs1 = 1;
  public static final int attrIndexs2 = 4;
  public static final int attrIndexs3 = 3;
  public static final int attrIndexs4 = 0;
  public static final int attrIndexs6 = 11;
  public static final int attrIndexs7 = 20;
  /**
   * attrIndext0 restarts at 0 and attrIndexu0 is 1, but attrIndexv0 is 3 rather than 2, the same
   * value as attrIndexr0. From there, attrIndexw0 to attrIndexz0 climb by one to 7.
   */
  public static final int attrIndext0 = 0;
  public static final int attrIndext2 = 5;
  public static final int attrIndext3 = 4;
  public static final int attrIndext4 = 1;
  public static final int attrIndext5 = 0;
  public static final int attrIndext6 = 12;
  public static final int attrIndext7 = 21;
  public static final int attrIndexu0 = 1;
  public static final int attrIndexu1 = 0;
  public static final int attrIndexu2 = 6;
  public static final int attrIndexu3 = 5;
  public static final int attrIndexu4 = 2;
  public static final int attrIndexu5 = 1;
  public static final int attrIndexu6 = 13;
  public static final int attrIndexu7 = 22;
  public static final int attrIndexv = 0;
  public static final int attrIndexv0 = 3;
  public static final int attrIndexv1 = 1;
  public static final int attrIndexv2 = 7;
  public static final int attrIndexv3 = 6;
  public static final int attrIndexv5 = 2;
  public static final int attrIndexv6 = 14;
  public static final int attrIndexv7 = 23;
  public static final int attrIndexw = 1;
  public static final int attrIndexw0 = 4;
  public static final int attrIndexw1 = 2;
  public static final int attrIndexw2 = 8;
  public static final int attrIndexw3 = 7;
  public static final int attrIndexw5 = 3;
  public static final int attrIndexw6 = 15;
  public static final int attrIndexw7 = 24;
  public static final int attrIndexx = 2;
  public static final int attrIndexx0 = 5;
  public static final int attrIndexx2 = 9;
  public static final int attrIndexx3 = 8;
  public static final int attrIndexx4 = 0;
  public static final int attrIndexx5 = 4;
  public static final int attrIndexx6 = 16;
  public static final int attrIndexx7 = 25;
  public static final int attrIndexy0 = 6;
  public static final int attrIndexy1 = 0;
  public static final int attrIndexy2 = 10;
  public static final int attrIndexy3 = 9;
  public static final int attrIndexy4 = 1;
  public static final int attrIndexy5 = 5;
  public static final int attrIndexy6 = 17;
  public static final int attrIndexy7 = 26;
  public static final int attrIndexz0 = 7;
  public static final int attrIndexz1 = 1;
  public static final int attrIndexz2 = 11;
  public static final int attrIndexz3 = 10;
  public static final int attrIndexz5 = 6;
  public static final int attrIndexz6 = 18;
  public static final int attrIndexz7 = 27;
  /**
   * These are blank finals, so each must be assigned exactly once, and the static block below does
   * that; the compiler rejects an array left unassigned or assigned twice. final fixes only the
   * reference, not the elements, and every reader gets the same array object, so any element write
   * is seen by all of them.
   */
  public static final int[] attrSeta;
  public static final int[] attrSetb;
  public static final int[] attrSetc;
  public static final int[] attrSetd;
  public static final int[] attrSete;
  public static final int[] attrSetf;
  public static final int[] attrSetg;
  public static final int[] attrSeth;
  public static final int[] attrSeti;
  public static final int[] attrSetj;
  public static final int[] attrSetk;
  public static final int[] attrSett;
  public static final int[] attrSetu;
  public static final int[] attrSety;
  public static final int[] attrSetz;
  /**
   * Declaration order among these fields has no effect, because each array gets its own literal in
   * the static block and none is built from another.
   */
  public static final int[] attrSetA;
  public static final int[] attrSetB;
  public static final int[] attrSetC;
  public static final int[] attrSetD;
  public static final int[] attrSetQ;
  public static final int[] attrSetR;
  public static final int[] attrSetS;
  public static final int[] attrSetT;
  public static final int[] attrSetp0;
  public static final int[] attrSetq0;
  public static final int[] attrSets0;
  public static final int[] attrSeth1;
  public static final int[] attrSetp1;
  public static final int[] attrSetq1;
  public static final int[] attrSett1;
  public static final int[] attrSetx1;
  public static final int[] attrSetV1;
  public static final int[] attrSetY1;
  public static final int[] attrSetZ1;
  public static final int[] attrSeta2;
  public static final int[] attrSetb2;
  public static final int[] attrSetc2;
  public static final int[] attrSetd2;
  public static final int[] attrSete2;
  public static final int[] attrSetf2;
  public static final int[] attrSetg2;
  public static final int[] attrSeth2;
  public static final int[] attrSeti2;
  public static final int[] attrSetj2;
  public static final int[] attrSetk2;
  public static final int[] attrSetn2;
  public static final int[] attrSetD2;
  public static final int[] attrSetF2;
  public static final int[] attrSetI2;
  public static final int[] attrSetJ2;
  public static final int[] attrSetK2;
  public static final int[] attrSetO2;
  public static final int[] attrSetP2;
  public static final int[] attrSetQ2;
  public static final int[] attrSetR2;
  public static final int[] attrSetS2;
  public static final int[] attrSetT2;
  public static final int[] attrSetU2;
  public static final int[] attrSetV2;
  public static final int[] attrSetW2;
  public static final int[] attrSetX2;
  public static final int[] attrSetY2;
  public static final int[] attrSetZ2;
  public static final int[] attrSeta3;
  public static final int[] attrSetb3;
  public static final int[] attrSetc3;
  public static final int[] attrSetd3;
  public static final int[] attrSete3;
  public static final int[] attrSetj3;
  public static final int[] attrSetk3;
  public static final int[] attrSeto3;
  public static final int[] attrSetI3;
  public static final int[] attrSetM3;
  public static final int[] attrSetV3;
  public static final int[] attrSetg4;
  public static final int[] attrSetr4;
  public static final int[] attrSetv4;
  public static final int[] attrSetw4;
  public static final int[] attrSetz4;
  public static final int[] attrSetC4;
  public static final int[] attrSetG4;
  public static final int[] attrSetK4;
  public static final int[] attrSetL4;
  public static final int[] attrSetR4;
  public static final int[] attrSetS4;
  public static final int[] attrSetT4;
  public static final int[] attrSetU4;
  public static final int[] attrSetV4;
  public static final int[] attrSetW4;
  public static final int[] attrSetX4;
  public static final int[] attrSetY4;
  public static final int[] attrSetZ4;
  public static final int[] attrSeta5;
  public static final int[] attrSetb5;
  public static final int[] attrSetc5;
  public static final int[] attrSetd5;
  public static final int[] attrSete5;
  public static final int[] attrSetf5;
  public static final int[] attrSetg5;
  public static final int[] attrSeth5;
  public static final int[] attrSeti5;
  public static final int[] attrSetj5;
  public static final int[] attrSetl5;
  public static final int[] attrSetm5;
  public static final int[] attrSetn5;
  public static final int[] attrSeto5;
  public static final int[] attrSetp5;
  public static final int[] attrSetr5;
  public static final int[] attrSets5;
  public static final int[] attrSetD5;
  public static final int[] attrSetN5;
  public static final int[] attrSetO5;
  public static final int[] attrSetP5;
  public static final int[] attrSetY5;
  public static final int[] attrSetZ5;
  public static final int[] attrSeta6;
  public static final int[] attrSetb6;
  public static final int[] attrSetc6;
  public static final int[] attrSetd6;
  public static final int[] attrSete6;
  public static final int[] attrSetf6;
  public static final int[] attrSetg6;
  public static final int[] attrSetH6;
  public static final int[] attrSetV6;
  public static final int[] attrSetX6;
  public static final int[] attrSetl8;
  public static final int[] attrSetp8;
  public static final int[] attrSetq8;
  public static final int[] attrSetr8;
  public static final int[] attrSets8;
  public static final int[] attrSett8;
  public static final int[] attrSetu8;
  public static final int[] attrSetv8;
  public static final int[] attrSetw8;
  public static final int[] attrSetx8;
  static {
    // attrSeta holds 29 ascending values, so its valid positions are 0 to 28. The value 2130968982
    // sits at position 12 here but at 3 in attrSetk and 0 in attrSeti2, so a position only
    // identifies a value together with its array.
    attrSeta = new int[] {2130968650,2130968657,2130968658,2130968877,2130968878,2130968879,2130968880,2130968881,2130968882,2130968920,2130968945,2130968946,2130968982,2130969096,2130969103,2130969109,2130969110,2130969114,2130969134,2130969157,2130969298,2130969406,2130969460,2130969479,2130969480,2130969600,2130969604,2130969738,2130969751};
    // A one-element array, so only position 0 is valid. Its value, 16842931, is also the first
    // entry of attrSetf2, attrSetb3 and attrSetd5, each a separate array object.
    attrSetb = new int[] {16842931};
    attrSetc = new int[] {16843071};
    // attrSetd is empty: its length is 0, a loop over it runs no iterations, and reading any
    // position throws ArrayIndexOutOfBoundsException.
    attrSetd = new int[] {};
    attrSete = new int[] {2130968650,2130968657,2130968814,2130969096,2130969604,2130969751};
    attrSetf = new int[] {2130969008,2130969140};
    attrSetg = new int[] {16842994,2130968714,2130968715,2130969286,2130969287,2130969402,2130969547,2130969551};
    // attrSeth and attrSeta6 are built from the same six values in the same order, but they are
    // two separate arrays. == between them is false while Arrays.equals is true, and an element
    // written into one is not seen through the other.
    attrSeth = new int[] {16843036,16843156,16843157,16843158,16843532,16843533};
    attrSeti = new int[] {16842960,16843161};
    attrSetj = new int[] {16843161,16843849,16843850,16843851};
    // attrSetk lists its three lower-band values first, so 2130968982 lands at position 3.
    // Ascending order is what lets Arrays.binarySearch find a value in these arrays; an entry
    // inserted out of order would make such a search return wrong or negative results.
    attrSetk = new int[] {16842964,16843919,16844096,2130968982,2130969009,2130969276,2130969277,2130969590};
    attrSett = new int[] {2130969584,2130969585,2130969587,2130969588};
    attrSetu = new int[] {2130969271,2130969272,2130969273};
    attrSety = new int[] {16843033,2130969575,2130969736,2130969737};
    attrSetz = new int[] {16843074,2130969732,2130969733,2130969734};
    attrSetA = new int[] {16842804,16843117,16843118,16843119,16843120,16843666,16843667};
    // attrSetB holds 22 values at positions 0 to 21: one lower-band value at position 0, followed
    // by 21 upper-band values.
    attrSetB = new int[] {16842804,2130968644,2130968645,2130968646,2130968647,2130968648,2130968961,2130968962,2130968963,2130968964,2130968966,2130968967,2130968968,2130968969,2130968986,2130969041,2130969074,2130969083,2130969187,2130969279,2130969653,2130969708};
    // attrSetC runs to well over a hundred values. It lists 2130969282 to 2130969285 and then
    // 2130969288 onward; 2130969286 and 2130969287 are not in it but are in attrSetg, so
    // neighbouring values can belong to different arrays.
    attrSetC = new int[] {16842839,16842926,2130968578,2130968579,2130968580,2130968581,2130968582,2130968583,2130968584,2130968585,2130968586,2130968587,2130968588,2130968589,2130968590,2130968592,2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,2130968610,2130968615,2130968618,2130968619,2130968620,2130968621,2130968643,2130968689,2130968707,2130968708,2130968709,2130968710,2130968711,2130968717,2130968718,2130968752,2130968762,2130968827,2130968828,2130968829,2130968831,2130968832,2130968833,2130968834,2130968851,2130968853,2130968864,2130968892,2130968936,2130968941,2130968942,2130968951,2130968956,2130968973,2130968974,2130968978,2130968979,2130968981,2130969109,2130969128,2130969282,2130969283,2130969284,2130969285,2130969288,2130969289,2130969290,2130969291,2130969292,2130969293,2130969294,2130969295,2130969296,2130969435,2130969436,2130969437,2130969459,2130969461,2130969487,2130969489,2130969490,2130969491,2130969516,2130969521,2130969523,2130969524,2130969562,2130969563,2130969617,2130969676,2130969678,2130969679,2130969680,2130969682,2130969683,2130969684,2130969685,2130969696,2130969697,2130969753,2130969754,2130969756,2130969757,2130969816,2130969832,2130969833,2130969834,2130969835,2130969836,2130969837,2130969838,2130969839,2130969840,2130969841};
    attrSetD = new int[] {2130968651,2130968661,2130968662,2130968664,2130968665,2130968666,2130969111,2130969112,2130969349,2130969414,2130969814,2130969815};
    attrSetQ = new int[] {16843065,2130969101,2130969135,2130969362,2130969536,2130969538,2130969765,2130969768,2130969770};
    attrSetR = new int[] {2130968659,2130968982,2130969026,2130969027,2130969028,2130969029,2130969030,2130969104,2130969405,2130969428,2130969430,2130969431};
    attrSetS = new int[] {16843072,2130969151};
    // attrSetT and attrSetT2 share 2130969305 to 2130969307 and 2130969428, 2130969430, 2130969431
    // and 2130969434. In attrSetT2 these start at position 0, while in attrSetT 2130969305 is at
    // position 13, after three lower-band values and nine upper-band ones.
    attrSetT = new int[] {16843039,16843040,16843840,2130968659,2130968673,2130968674,2130968675,2130968676,2130968677,2130968679,2130968680,2130968681,2130969090,2130969305,2130969306,2130969307,2130969428,2130969430,2130969431,2130969434,2130969528,2130969531};
    attrSetp0 = new int[] {2130968627};
    // attrSetq0 opens with 16843071 and 16843072, which are attrSetc's only value and attrSetS's
    // first value. It ends with 2130968883, 2130968884, 2130968886, 2130968887 and 2130968889,
    // which it shares with attrSetD5.
    attrSetq0 = new int[] {16843071,16843072,2130968728,2130968729,2130968730,2130968732,2130968733,2130968734,2130968883,2130968884,2130968886,2130968887,2130968889};
    attrSets0 = new int[] {16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968755,2130968756,2130968760,2130968761,2130968763,2130968764,2130968765,2130968767,2130968768,2130968769,2130968770,2130968771,2130968772,2130968773,2130968778,2130968779,2130968780,2130968782,2130968807,2130968808,2130968809,2130968810,2130968811,2130968812,2130968813,2130968998,2130969102,2130969115,2130969120,2130969503,2130969528,2130969531,2130969543,2130969698,2130969713};
    // attrSeth1 and attrSetI3 both end with 2130969525 and 2130969554. In attrSeth1 these sit at
    // positions 4 and 6, with 2130969552 between them; in attrSetI3 they sit at positions 1 and 2.
    attrSeth1 = new int[] {2130968754,2130968774,2130968775,2130968776,2130969525,2130969552,2130969554};
    attrSetp1 = new int[] {2130969136,2130969138,2130969139};
    attrSetq1 = new int[] {2130968803,2130968806};
    attrSett1 = new int[] {2130968804,2130969337,2130969526};
    attrSetx1 = new int[] {2130968818,2130968819,2130968820,2130968890,2130969011,2130969012,2130969013,2130969014,2130969015,2130969016,2130969017,2130969018,2130969025,2130969085,2130969353,2130969511,2130969513,2130969591,2130969738,2130969740,2130969741,2130969748,2130969752};
    attrSetV1 = new int[] {2130969201,2130969202};
    attrSetY1 = new int[] {16843173,16843551,16844359,2130968628,2130969181};
    attrSetZ1 = new int[] {16843015,2130968712,2130968719,2130968720};
    // attrSeta2 holds 27 lower-band values at positions 0 to 26, and its upper-band values start
    // at position 27. It shares long runs with attrSetb2, attrSetd2 and attrSetZ2.
    attrSeta2 = new int[] {16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968633,2130968634,2130968668,2130968669,2130968670,2130968747,2130968872,2130968873,2130968960,2130969054,2130969055,2130969056,2130969057,2130969058,2130969059,2130969060,2130969061,2130969062,2130969063,2130969064,2130969065,2130969066,2130969068,2130969069,2130969070,2130969071,2130969072,2130969092,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969237,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969246,2130969247,2130969248,2130969250,2130969251,2130969255,2130969256,2130969257,2130969258,2130969259,2130969260,2130969261,2130969264,2130969275,2130969395,2130969396,2130969443,2130969451,2130969457,2130969481,2130969482,2130969483,2130969773,2130969775,2130969777,2130969821};
    attrSetb2 = new int[] {16842948,16842965,16842966,16842967,16842968,16842969,16842972,16842996,16842997,16842998,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843699,16843700,16843701,16843702,16843840,16844091,16844092,2130968668,2130968669,2130968670,2130968747,2130968795,2130968796,2130968797,2130968798,2130968799,2130968869,2130968872,2130968873,2130969054,2130969055,2130969056,2130969057,2130969058,2130969059,2130969060,2130969061,2130969062,2130969063,2130969064,2130969065,2130969066,2130969068,2130969069,2130969070,2130969071,2130969072,2130969092,2130969194,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969237,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969246,2130969247,2130969248,2130969250,2130969251,2130969255,2130969256,2130969257,2130969258,2130969259,2130969260,2130969261,2130969264,2130969269,2130969275};
    attrSetc2 = new int[] {2130968875,2130969456};
    // attrSetd2 adds 16843189 and 16843190 among its lower-band values, which moves each later
    // shared entry two places to the right compared with attrSeta2. For example, 2130968668 is at
    // position 29 in attrSeta2 but at 31 here, so positions from one of these arrays cannot be
    // used on the other.
    attrSetd2 = new int[] {16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968633,2130968634,2130968668,2130968669,2130968670,2130968747,2130968868,2130968872,2130968873,2130968935,2130968960,2130969054,2130969055,2130969056,2130969057,2130969058,2130969059,2130969060,2130969061,2130969062,2130969063,2130969064,2130969065,2130969066,2130969068,2130969069,2130969070,2130969071,2130969072,2130969092,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969237,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969245,2130969246,2130969247,2130969248,2130969250,2130969251,2130969255,2130969256,2130969257,2130969258,2130969259,2130969260,2130969261,2130969264,2130969275,2130969395,2130969396,2130969443,2130969451,2130969457,2130969483,2130969775,2130969777};
    attrSete2 = new int[] {2130969180,2130969589};
    attrSetf2 = new int[] {16842931,2130969198,2130969199,2130969200,2130969249,2130969262,2130969263};
    attrSetg2 = new int[] {2130968641,2130968914,2130968915,2130968916,2130968917,2130968918,2130968919,2130968921,2130968922,2130968923,2130969359};
    attrSeth2 = new int[] {2130968639,2130968640,2130968667,2130968826,2130968965,2130969089,2130969561,2130969720};
    // attrSeti2 holds just 2130968982, a value that also appears in attrSeta, attrSetk, attrSetR,
    // attrSetj2, attrSetn2, attrSeto3, attrSetb5, attrSetd5 and attrSetP5, at a different position
    // in most of them.
    attrSeti2 = new int[] {2130968982};
    attrSetj2 = new int[] {2130968817,2130968982,2130969019,2130969102,2130969543,2130969548};
    attrSetk2 = new int[] {2130968671,2130968672};
    attrSetn2 = new int[] {16842766,2130968659,2130968660,2130968688,2130968982,2130968998,2130969031,2130969032,2130969102,2130969113,2130969351,2130969477,2130969503,2130969528,2130969531,2130969543,2130969809};
    // attrSetD2's one value is the first entry of attrSetk2, so position 0 gives the same value in
    // both arrays, while only attrSetk2 also has a position 1.
    attrSetD2 = new int[] {2130968671};
    attrSetF2 = new int[] {2130969168,2130969280};
    attrSetI2 = new int[] {2130969075,2130969076,2130969077,2130969078,2130969079,2130969080,2130969081};
    attrSetJ2 = new int[] {16844082,16844083,16844095,16844143,16844144,2130969073,2130969082,2130969083,2130969084,2130969782};
    attrSetK2 = new int[] {16843017,16843264,2130969086};
    attrSetO2 = new int[] {16842755,16842960,16842961};
    // attrSetP2 is attrSetO2 without 16842960, so 16842961 is at position 2 in attrSetO2 but at
    // position 1 here.
    attrSetP2 = new int[] {16842755,16842961};
    attrSetQ2 = new int[] {16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
    attrSetR2 = new int[] {16843173,16844052};
    attrSetS2 = new int[] {2130968630,2130968682,2130968706,2130968891,2130968911,2130969129,2130969130,2130969131,2130969132,2130969426,2130969505,2130969506,2130969508,2130969824};
    attrSetT2 = new int[] {2130969305,2130969306,2130969307,2130969428,2130969430,2130969431,2130969434};
    attrSetU2 = new int[] {16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968913,2130969088,2130969395,2130969397,2130969773,2130969775,2130969777};
    attrSetV2 = new int[] {16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968913,2130969088,2130969395,2130969397,2130969775,2130969777,2130969826,2130969827,2130969828,2130969829,2130969830};
    attrSetW2 = new int[] {2130968913,2130968960,2130969088,2130969178,2130969397,2130969443,2130969445,2130969446,2130969447,2130969448,2130969555,2130969775};
    // attrSetV2 and attrSetX2 each hold 21 values and match on their first 16. After that,
    // attrSetV2 continues 2130969826 to 2130969830 and attrSetX2 continues 2130969825 to
    // 2130969829, so 2130969826 is at position 16 in attrSetV2 and 17 here.
    attrSetX2 = new int[] {16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968913,2130969088,2130969395,2130969397,2130969775,2130969777,2130969825,2130969826,2130969827,2130969828,2130969829};
    attrSetY2 = new int[] {2130969088,2130969397,2130969398,2130969399,2130969416,2130969418,2130969419,2130969779,2130969780,2130969781,2130969818,2130969819,2130969820};
    attrSetZ2 = new int[] {16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968668,2130968669,2130968670,2130968747,2130968872,2130968873,2130969092,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969246,2130969247,2130969248,2130969250,2130969251,2130969255,2130969256,2130969257,2130969258,2130969259,2130969260,2130969261,2130969264,2130969275,2130969350,2130969355,2130969361,2130969365};
    attrSeta3 = new int[] {16842927,16842948,16843046,16843047,16843048,2130968946,2130968954,2130969356,2130969542};
    attrSetb3 = new int[] {16842931,16842996,16842997,16843137};
    attrSetc3 = new int[] {2130969133,2130969137};
    attrSetd3 = new int[] {16843436,16843437};
    attrSete3 = new int[] {2130968652,2130968653,2130968654,2130968655};
    attrSetj3 = new int[] {2130969309,2130969310,2130969311,2130969312,2130969313,2130969314};
    attrSetk3 = new int[] {16843296,2130969549,2130969550};
    attrSeto3 = new int[] {16842964,16843191,16843192,16843193,16843194,16843237,2130968659,2130968660,2130968899,2130968982,2130969114,2130969116,2130969117,2130969118,2130969121,2130969122,2130969503,2130969528,2130969531,2130969592,2130969593};
    attrSetI3 = new int[] {2130968753,2130969525,2130969554};
    attrSetM3 = new int[] {16843277,2130968924,2130968925,2130968926,2130968927,2130969412,2130969488,2130969842,2130969843,2130969844};
    attrSetV3 = new int[] {16843191,16843192,16843193,16843194,2130969149,2130969161,2130969162,2130969169,2130969170,2130969174};
    attrSetg4 = new int[] {16843237,2130968731,2130968755,2130968757,2130968758,2130968759,2130968760,2130969503,2130969528,2130969531,2130969586,2130969592,2130969593};
    attrSetr4 = new int[] {2130968719,2130968746,2130969810};
    attrSetv4 = new int[] {2130968947,2130968952,2130968953,2130968955,2130969188};
    // attrSetw4 is attrSetr4 without 2130968746, and attrSete6 keeps only 2130969810, so that
    // value is at position 2, 1 and 0 in these three arrays.
    attrSetw4 = new int[] {2130968719,2130969810};
    attrSetz4 = new int[] {2130969528,2130969531};
    attrSetC4 = new int[] {16843958,16844159,2130969279};
    // attrSetC4 and attrSetG4 differ only in their first value, 16843958 against 16842804, so
    // 16844159 and 2130969279 sit at positions 1 and 2 in both.
    attrSetG4 = new int[] {16842804,16844159,2130969279};
    attrSetK4 = new int[] {2130968805,2130969179};
    attrSetL4 = new int[] {2130969299,2130969301,2130969405,2130969601,2130969739};
    attrSetR4 = new int[] {16842766,16842960,16843156,16843230,16843231,16843232};
    // attrSetS4 contains five of attrSetR4's six values, all except 16843232, with other values
    // between them. Each shared value therefore sits further right here; 16843230, for example, is
    // at position 3 in attrSetR4 and 5 in attrSetS4.
    attrSetS4 = new int[] {16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968591,2130968611,2130968613,2130968629,2130968876,2130969121,2130969122,2130969415,2130969537,2130969759};
    attrSetT4 = new int[] {16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969476,2130969594};
    attrSetU4 = new int[] {2130969366,2130969367,2130969368,2130969369,2130969370,2130969371};
    attrSetV4 = new int[] {2130968633,2130968634,2130968960,2130969394,2130969396,2130969443,2130969481,2130969482,2130969483,2130969775};
    attrSetW4 = new int[] {2130969417,2130969420};
    attrSetX4 = new int[] {2130968637,2130968912,2130969194,2130969372,2130969395,2130969544};
    attrSetY4 = new int[] {2130968928,2130969195};
    attrSetZ4 = new int[] {2130969650,2130969651,2130969652};
    attrSeta5 = new int[] {16843093,16843097,16843173,2130969304,2130969528};
    attrSetb5 = new int[] {2130968659,2130968982,2130969147,2130969148,2130969153,2130969154,2130969158,2130969159,2130969160,2130969172,2130969173,2130969174,2130969184,2130969357};
    attrSetc5 = new int[] {2130969095,2130969156,2130969358,2130969428,2130969434};
    // attrSetd5 holds 35 values at positions 0 to 34: four lower-band values, then 31 upper-band
    // ones.
    attrSetd5 = new int[] {16842931,16842964,16842973,16843039,2130968691,2130968952,2130968953,2130968971,2130968982,2130969095,2130969148,2130969150,2130969152,2130969153,2130969154,2130969155,2130969160,2130969161,2130969162,2130969163,2130969164,2130969165,2130969166,2130969167,2130969171,2130969174,2130969175,2130969357,2130969528,2130969531,2130969595,2130969596,2130969597,2130969598,2130969760};
    attrSete5 = new int[] {2130968802,2130969649};
    attrSetf5 = new int[] {2130968642,2130968957,2130968958,2130968959,2130969278,2130969346,2130969354,2130969401,2130969410,2130969422,2130969504,2130969569,2130969570,2130969571,2130969572,2130969573,2130969761,2130969762,2130969763};
    attrSetg5 = new int[] {16843126,16843465,2130969425};
    attrSeth5 = new int[] {2130969583};
    attrSeti5 = new int[] {16842972,16843551,2130969237,2130969395,2130969821};
    attrSetj5 = new int[] {2130969337};
    attrSetl5 = new int[] {2130969363,2130969813};
    attrSetm5 = new int[] {2130969427,2130969433};
    attrSetn5 = new int[] {16842948,16842987,16842993,2130969033,2130969034,2130969035,2130969036,2130969037,2130969196,2130969502,2130969560,2130969576};
    attrSeto5 = new int[] {2130969142};
    attrSetp5 = new int[] {2130968678};
    attrSetr5 = new int[] {16842970,16843039,16843296,16843364,2130968807,2130968867,2130968929,2130969091,2130969123,2130969193,2130969484,2130969485,2130969514,2130969515,2130969599,2130969608,2130969822};
    // attrSets5 holds ten values between 2130968894 and 2130968904, so its positions run from 0 to
    // 9.
    attrSets5 = new int[] {2130968894,2130968895,2130968896,2130968897,2130968898,2130968900,2130968901,2130968902,2130968903,2130968904};
    attrSetD5 = new int[] {2130968883,2130968884,2130968885,2130968886,2130968887,2130968888,2130968889,2130969528,2130969531,2130969592,2130969593};
    attrSetN5 = new int[] {16842766,16842788,16843078,16843486,16843487,2130969093,2130969094,2130969182,2130969183,2130969721,2130969722,2130969723,2130969724,2130969725,2130969729,2130969730,2130969731,2130969735,2130969765,2130969766,2130969767,2130969769};
    attrSetO5 = new int[] {2130969557,2130969558,2130969559};
    attrSetP5 = new int[] {16843039,2130968612,2130968635,2130968656,2130968659,2130968660,2130968982,2130969347};
    attrSetY5 = new int[] {16842930,16843126,16843131,16843362,2130969460};
    attrSetZ5 = new int[] {16842960,2130968874};
    attrSeta6 = new int[] {16843036,16843156,16843157,16843158,16843532,16843533};
    attrSetb6 = new int[] {16843161};
    attrSetc6 = new int[] {2130968930};
    attrSetd6 = new int[] {16843044,16843045,16843074,2130969546,2130969568,2130969613,2130969614,2130969618,2130969726,2130969727,2130969728,2130969764,2130969771,2130969772};
    attrSete6 = new int[] {2130969810};
    attrSetf6 = new int[] {16842754,16842994,16843087};
    // attrSetg6 holds 26 values, 2130969621 through 2130969642 followed by 2130969644, 2130969646,
    // 2130969647 and 2130969648, so its valid positions are 0 to 25.
    attrSetg6 = new int[] {2130969621,2130969622,2130969623,2130969624,2130969625,2130969626,2130969627,2130969628,2130969629,2130969630,2130969631,2130969632,2130969633,2130969634,2130969635,2130969636,2130969637,2130969638,2130969639,2130969640,2130969641,2130969642,2130969644,2130969646,2130969647,2130969648};
    attrSetH6 = new int[] {16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969074,2130969083,2130969653,2130969708};
    attrSetV6 = new int[] {2130969703};
    // attrSetX6 holds 67 values, so its valid positions are 0 to 66; 66 is also the largest value
    // held by any attrIndex constant in this class.
    attrSetX6 = new int[] {16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130968695,2130968696,2130968697,2130968698,2130968699,2130968700,2130968701,2130968702,2130968703,2130968704,2130968705,2130968905,2130968906,2130968907,2130968908,2130968909,2130968910,2130968990,2130968991,2130968992,2130968993,2130968994,2130968995,2130969001,2130969002,2130969003,2130969004,2130969005,2130969006,2130969007,2130969010,2130969097,2130969098,2130969099,2130969100,2130969105,2130969106,2130969107,2130969108,2130969438,2130969439,2130969440,2130969441,2130969442,2130969453,2130969454,2130969455,2130969473,2130969474,2130969475,2130969528,2130969531,2130969578,2130969579,2130969580,2130969581,2130969582,2130969605,2130969606,2130969607};
    attrSetl8 = new int[] {16842804,2130968996,2130968997};
    // attrSetp8 holds 30 values at positions 0 to 29. It shares 2130968877 to 2130968882 with
    // attrSeta, where they sit at positions 3 to 8; here they sit at 5 to 10.
    attrSetp8 = new int[] {16842927,16843072,2130968713,2130968815,2130968816,2130968877,2130968878,2130968879,2130968880,2130968881,2130968882,2130969298,2130969300,2130969348,2130969357,2130969403,2130969404,2130969460,2130969600,2130969602,2130969603,2130969738,2130969742,2130969743,2130969744,2130969745,2130969746,2130969747,2130969749,2130969750};
    // attrSetq8 lists seven lower-band values and then a single upper-band value, 2130968659, at
    // position 7.
    attrSetq8 = new int[] {16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968659};
    attrSetr8 = new int[] {16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969773};
    attrSets8 = new int[] {16842960,2130968649,2130968870,2130968871,2130968976,2130969195,2130969392,2130969443,2130969577,2130969774,2130969776};
    attrSett8 = new int[] {2130968874,2130969497,2130969498,2130969499,2130969500};
    // Its first value, 16842752, is the smallest number in any array of this class.
    attrSetu8 = new int[] {16842752,16842970,2130969429,2130969432,2130969718};
    attrSetv8 = new int[] {16842964,2130968659,2130968660};
    // A single value, 16842948, which also opens attrSeta2, attrSetb2, attrSetd2, attrSetZ2 and
    // attrSetn5, and which is second in attrSeta3.
    attrSetw8 = new int[] {16842948};
    // Three lower-band values at positions 0 to 2. As with every array here, final stops any code
    // outside this block from assigning a different array to the field.
    attrSetx8 = new int[] {16842960,16842994,16842995};
  }
}
