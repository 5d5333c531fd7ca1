/*
 * Holds fixed lookup data only: int constants named INDEX_ whose values are zero-based positions,
 * and int arrays named STYLEABLE_ whose entries are ids. A position constant is applied to one
 * array, or to results laid out in that array's order, to pick out one entry. Nothing in the class
 * records which constant goes with which array, and the same number recurs under many names. The
 * class declares no methods and, being abstract, cannot be instantiated directly, so all use goes
 * through its static fields. Arrays and positions must stay in step: inserting or removing an id
 * in an array shifts every later entry of it.
 */
package app.ui.resources;

/**
 * Attribute indices and attribute id arrays used when reading styled view attributes.
 */
public abstract class StyleableIds {

    /**
     * Each INDEX_ field is static, final, of primitive type and set from a constant expression, so
     * under Java rules it is a constant variable whose value the compiler copies into every class
     * that reads it. After changing a value here, each reading class must be recompiled or it
     * keeps the old number. Values are zero-based: 7 names the eighth entry of whatever array it
     * is used with.
     */
    public static final int INDEX_1 = 7;
    /**
     * 29 is one past the end of STYLEABLE_1, whose 29 entries sit at positions 0 to 28. A position
     * is only in range for an array longer than its value, so this one needs 30 or more entries,
     * which STYLEABLE_30 with 42 entries has.
     */
    public static final int INDEX_2 = 29;
    /**
     * Equal values under different names, such as 3 here and again in INDEX_10, INDEX_29 and
     * INDEX_52, are separate constants that happen to match; they pick the same id only when used
     * with the same array.
     */
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 6;
    public static final int INDEX_5 = 2;
    /**
     * A read at position 54 needs an array of at least 55 entries. Of the arrays below, only a few
     * are that long; STYLEABLE_133 has 74 and STYLEABLE_19 has 127, while STYLEABLE_30 stops at
     * 42.
     */
    public static final int INDEX_6 = 54;
    public static final int INDEX_7 = 8;
    public static final int INDEX_8 = 30;
    /**
     * Holds 7, the same value as INDEX_1. Because both are compile-time constants with value 7,
     * one switch statement cannot list both as case labels: Java rejects duplicate case values,
     * even when the names differ.
     */
    public static final int INDEX_9 = 7;
    public static final int INDEX_10 = 3;
    public static final int INDEX_11 = 55;
    public static final int INDEX_12 = 9;
    public static final int INDEX_13 = 31;
    public static final int INDEX_14 = 1;
    /**
     * Position 0 is the first entry and exists in every array below except the two empty ones,
     * STYLEABLE_4 and STYLEABLE_14, where no position is in range.
     */
    public static final int INDEX_15 = 0;
    public static final int INDEX_16 = 8;
    public static final int INDEX_17 = 4;
    public static final int INDEX_18 = 56;
    /**
     * 10 is out of range for STYLEABLE_11, whose 9 entries end at position 8, but in range for
     * STYLEABLE_27, whose 13 entries run to position 12.
     */
    public static final int INDEX_19 = 10;
    public static final int INDEX_20 = 32;
    public static final int INDEX_21 = 2;
    public static final int INDEX_22 = 1;
    public static final int INDEX_23 = 9;
    public static final int INDEX_24 = 0;
    public static final int INDEX_25 = 5;
    public static final int INDEX_26 = 57;
    public static final int INDEX_27 = 11;
    public static final int INDEX_28 = 33;
    public static final int INDEX_29 = 3;
    public static final int INDEX_30 = 2;
    public static final int INDEX_31 = 6;
    /**
     * 58 needs an array of at least 59 entries; STYLEABLE_133 with 74 entries reaches it, but
     * STYLEABLE_30 with 42 does not.
     */
    public static final int INDEX_32 = 58;
    public static final int INDEX_33 = 12;
    public static final int INDEX_34 = 34;
    public static final int INDEX_35 = 4;
    public static final int INDEX_36 = 7;
    public static final int INDEX_37 = 59;
    public static final int INDEX_38 = 0;
    public static final int INDEX_39 = 13;
    public static final int INDEX_40 = 35;
    public static final int INDEX_41 = 5;
    public static final int INDEX_42 = 0;
    public static final int INDEX_43 = 2;
    public static final int INDEX_44 = 0;
    public static final int INDEX_45 = 8;
    public static final int INDEX_46 = 60;
    public static final int INDEX_47 = 1;
    public static final int INDEX_48 = 14;
    /**
     * 36 falls inside STYLEABLE_30, whose positions run 0 to 41, but past the end of STYLEABLE_24
     * and STYLEABLE_35, each with 24 entries.
     */
    public static final int INDEX_49 = 36;
    public static final int INDEX_50 = 7;
    public static final int INDEX_51 = 1;
    public static final int INDEX_52 = 3;
    public static final int INDEX_53 = 1;
    public static final int INDEX_54 = 9;
    public static final int INDEX_55 = 61;
    public static final int INDEX_56 = 2;
    public static final int INDEX_57 = 15;
    public static final int INDEX_58 = 37;
    public static final int INDEX_59 = 8;
    public static final int INDEX_60 = 2;
    public static final int INDEX_61 = 4;
    public static final int INDEX_62 = 2;
    public static final int INDEX_63 = 10;
    /**
     * 64 needs an array of at least 65 entries, so of the arrays below only the longest ones, such
     * as STYLEABLE_133 or STYLEABLE_19, have an entry there.
     */
    public static final int INDEX_64 = 64;
    public static final int INDEX_65 = 3;
    public static final int INDEX_66 = 16;
    public static final int INDEX_67 = 39;
    public static final int INDEX_68 = 9;
    public static final int INDEX_69 = 5;
    public static final int INDEX_70 = 3;
    public static final int INDEX_71 = 11;
    public static final int INDEX_72 = 65;
    public static final int INDEX_73 = 4;
    public static final int INDEX_74 = 17;
    public static final int INDEX_75 = 40;
    public static final int INDEX_76 = 10;
    public static final int INDEX_77 = 6;
    public static final int INDEX_78 = 4;
    public static final int INDEX_79 = 12;
    public static final int INDEX_80 = 66;
    public static final int INDEX_81 = 5;
    public static final int INDEX_82 = 18;
    public static final int INDEX_83 = 41;
    public static final int INDEX_84 = 0;
    public static final int INDEX_85 = 5;
    public static final int INDEX_86 = 13;
    public static final int INDEX_87 = 67;
    public static final int INDEX_88 = 6;
    public static final int INDEX_89 = 19;
    /**
     * No INDEX_ value is negative; the smallest is 0. Any value stays below 74, so it fits easily
     * in an int and needs no range check for overflow.
     */
    public static final int INDEX_90 = 0;
    public static final int INDEX_91 = 1;
    public static final int INDEX_92 = 0;
    public static final int INDEX_93 = 6;
    public static final int INDEX_94 = 14;
    public static final int INDEX_95 = 68;
    public static final int INDEX_96 = 7;
    public static final int INDEX_97 = 20;
    public static final int INDEX_98 = 1;
    public static final int INDEX_99 = 2;
    public static final int INDEX_100 = 2;
    public static final int INDEX_101 = 7;
    public static final int INDEX_102 = 15;
    public static final int INDEX_103 = 69;
    public static final int INDEX_104 = 8;
    public static final int INDEX_105 = 21;
    public static final int INDEX_106 = 0;
    public static final int INDEX_107 = 0;
    public static final int INDEX_108 = 2;
    public static final int INDEX_109 = 3;
    public static final int INDEX_110 = 3;
    public static final int INDEX_111 = 8;
    public static final int INDEX_112 = 16;
    public static final int INDEX_113 = 70;
    public static final int INDEX_114 = 9;
    public static final int INDEX_115 = 23;
    public static final int INDEX_116 = 1;
    public static final int INDEX_117 = 1;
    public static final int INDEX_118 = 3;
    public static final int INDEX_119 = 4;
    public static final int INDEX_120 = 4;
    public static final int INDEX_121 = 9;
    public static final int INDEX_122 = 17;
    public static final int INDEX_123 = 71;
    public static final int INDEX_124 = 10;
    public static final int INDEX_125 = 2;
    public static final int INDEX_126 = 4;
    public static final int INDEX_127 = 5;
    public static final int INDEX_128 = 10;
    public static final int INDEX_129 = 18;
    public static final int INDEX_130 = 72;
    public static final int INDEX_131 = 11;
    public static final int INDEX_132 = 5;
    public static final int INDEX_133 = 6;
    public static final int INDEX_134 = 11;
    public static final int INDEX_135 = 19;
    /**
     * 73 is the largest value among the INDEX_ constants. An array must have at least 74 entries
     * for it to be in range: STYLEABLE_133 has exactly 74, making 73 its last position, and
     * STYLEABLE_19 with 127 entries also covers it.
     */
    public static final int INDEX_136 = 73;
    public static final int INDEX_137 = 12;
    public static final int INDEX_138 = 0;
    public static final int INDEX_139 = 6;
    public static final int INDEX_140 = 7;
    public static final int INDEX_141 = 12;
    public static final int INDEX_142 = 20;
    public static final int INDEX_143 = 13;
    public static final int INDEX_144 = 3;
    public static final int INDEX_145 = 1;
    public static final int INDEX_146 = 7;
    public static final int INDEX_147 = 8;
    public static final int INDEX_148 = 13;
    public static final int INDEX_149 = 21;
    public static final int INDEX_150 = 0;
    public static final int INDEX_151 = 14;
    public static final int INDEX_152 = 0;
    public static final int INDEX_153 = 8;
    /**
     * 9 equals the length of both STYLEABLE_11 and STYLEABLE_21, so against either of them it is
     * one past the last position, 8.
     */
    public static final int INDEX_154 = 9;
    public static final int INDEX_155 = 14;
    public static final int INDEX_156 = 22;
    public static final int INDEX_157 = 1;
    public static final int INDEX_158 = 15;
    public static final int INDEX_159 = 0;
    public static final int INDEX_160 = 0;
    public static final int INDEX_161 = 1;
    public static final int INDEX_162 = 9;
    public static final int INDEX_163 = 10;
    public static final int INDEX_164 = 15;
    public static final int INDEX_165 = 23;
    public static final int INDEX_166 = 2;
    public static final int INDEX_167 = 16;
    public static final int INDEX_168 = 1;
    public static final int INDEX_169 = 2;
    public static final int INDEX_170 = 11;
    public static final int INDEX_171 = 16;
    /**
     * 24 equals the length of STYLEABLE_24 and of STYLEABLE_35, one past their last position 23,
     * while STYLEABLE_1 with 29 entries still has an entry at 24.
     */
    public static final int INDEX_172 = 24;
    public static final int INDEX_173 = 17;
    public static final int INDEX_174 = 2;
    public static final int INDEX_175 = 3;
    public static final int INDEX_176 = 0;
    public static final int INDEX_177 = 12;
    public static final int INDEX_178 = 17;
    public static final int INDEX_179 = 25;
    public static final int INDEX_180 = 18;
    public static final int INDEX_181 = 0;
    public static final int INDEX_182 = 4;
    public static final int INDEX_183 = 1;
    public static final int INDEX_184 = 13;
    public static final int INDEX_185 = 18;
    public static final int INDEX_186 = 26;
    public static final int INDEX_187 = 0;
    public static final int INDEX_188 = 19;
    public static final int INDEX_189 = 1;
    public static final int INDEX_190 = 5;
    public static final int INDEX_191 = 2;
    public static final int INDEX_192 = 14;
    public static final int INDEX_193 = 19;
    public static final int INDEX_194 = 27;
    public static final int INDEX_195 = 1;
    public static final int INDEX_196 = 20;
    public static final int INDEX_197 = 3;
    public static final int INDEX_198 = 6;
    public static final int INDEX_199 = 3;
    public static final int INDEX_200 = 15;
    public static final int INDEX_201 = 20;
    /**
     * 28 is the last position of STYLEABLE_1, which has 29 entries; the next value up, 29, would
     * already be past its end.
     */
    public static final int INDEX_202 = 28;
    public static final int INDEX_203 = 2;
    public static final int INDEX_204 = 21;
    public static final int INDEX_205 = 4;
    public static final int INDEX_206 = 4;
    public static final int INDEX_207 = 16;
    public static final int INDEX_208 = 21;
    public static final int INDEX_209 = 29;
    public static final int INDEX_210 = 3;
    public static final int INDEX_211 = 22;
    public static final int INDEX_212 = 5;
    public static final int INDEX_213 = 0;
    public static final int INDEX_214 = 5;
    public static final int INDEX_215 = 17;
    public static final int INDEX_216 = 22;
    public static final int INDEX_217 = 30;
    public static final int INDEX_218 = 4;
    public static final int INDEX_219 = 23;
    public static final int INDEX_220 = 6;
    public static final int INDEX_221 = 1;
    public static final int INDEX_222 = 6;
    public static final int INDEX_223 = 18;
    public static final int INDEX_224 = 23;
    public static final int INDEX_225 = 31;
    public static final int INDEX_226 = 5;
    public static final int INDEX_227 = 24;
    public static final int INDEX_228 = 7;
    public static final int INDEX_229 = 2;
    public static final int INDEX_230 = 7;
    public static final int INDEX_231 = 19;
    public static final int INDEX_232 = 24;
    public static final int INDEX_233 = 32;
    public static final int INDEX_234 = 6;
    public static final int INDEX_235 = 25;
    public static final int INDEX_236 = 8;
    public static final int INDEX_237 = 3;
    public static final int INDEX_238 = 11;
    public static final int INDEX_239 = 20;
    public static final int INDEX_240 = 25;
    public static final int INDEX_241 = 33;
    public static final int INDEX_242 = 7;
    public static final int INDEX_243 = 26;
    public static final int INDEX_244 = 9;
    public static final int INDEX_245 = 4;
    public static final int INDEX_246 = 12;
    public static final int INDEX_247 = 21;
    public static final int INDEX_248 = 26;
    public static final int INDEX_249 = 34;
    public static final int INDEX_250 = 10;
    public static final int INDEX_251 = 5;
    public static final int INDEX_252 = 22;
    /**
     * 35 lies within STYLEABLE_30, whose 42 entries end at position 41, but outside STYLEABLE_24,
     * whose 24 entries end at 23.
     */
    public static final int INDEX_253 = 35;
    public static final int INDEX_254 = 1;
    public static final int INDEX_255 = 11;
    public static final int INDEX_256 = 6;
    public static final int INDEX_257 = 0;
    public static final int INDEX_258 = 23;
    public static final int INDEX_259 = 0;
    public static final int INDEX_260 = 36;
    public static final int INDEX_261 = 2;
    public static final int INDEX_262 = 12;
    public static final int INDEX_263 = 7;
    public static final int INDEX_264 = 1;
    public static final int INDEX_265 = 0;
    public static final int INDEX_266 = 24;
    public static final int INDEX_267 = 1;
    public static final int INDEX_268 = 37;
    public static final int INDEX_269 = 3;
    public static final int INDEX_270 = 13;
    public static final int INDEX_271 = 8;
    public static final int INDEX_272 = 2;
    public static final int INDEX_273 = 2;
    public static final int INDEX_274 = 38;
    public static final int INDEX_275 = 0;
    public static final int INDEX_276 = 4;
    public static final int INDEX_277 = 14;
    public static final int INDEX_278 = 9;
    public static final int INDEX_279 = 3;
    public static final int INDEX_280 = 3;
    public static final int INDEX_281 = 39;
    public static final int INDEX_282 = 1;
    public static final int INDEX_283 = 5;
    public static final int INDEX_284 = 15;
    public static final int INDEX_285 = 10;
    public static final int INDEX_286 = 4;
    public static final int INDEX_287 = 0;
    public static final int INDEX_288 = 4;
    public static final int INDEX_289 = 40;
    public static final int INDEX_290 = 2;
    public static final int INDEX_291 = 6;
    public static final int INDEX_292 = 16;
    public static final int INDEX_293 = 0;
    public static final int INDEX_294 = 11;
    public static final int INDEX_295 = 6;
    public static final int INDEX_296 = 0;
    public static final int INDEX_297 = 1;
    public static final int INDEX_298 = 5;
    /**
     * 41 is the last position of STYLEABLE_30, which has 42 entries.
     */
    public static final int INDEX_299 = 41;
    public static final int INDEX_300 = 3;
    public static final int INDEX_301 = 7;
    public static final int INDEX_302 = 17;
    public static final int INDEX_303 = 1;
    public static final int INDEX_304 = 12;
    public static final int INDEX_305 = 7;
    public static final int INDEX_306 = 2;
    public static final int INDEX_307 = 6;
    /**
     * 42 equals STYLEABLE_30's length, so against it this is one past the end; it stays in range
     * only for longer arrays such as STYLEABLE_133 or STYLEABLE_19.
     */
    public static final int INDEX_308 = 42;
    public static final int INDEX_309 = 4;
    public static final int INDEX_310 = 8;
    public static final int INDEX_311 = 18;
    public static final int INDEX_312 = 13;
    public static final int INDEX_313 = 8;
    public static final int INDEX_314 = 3;
    public static final int INDEX_315 = 7;
    public static final int INDEX_316 = 43;
    public static final int INDEX_317 = 5;
    public static final int INDEX_318 = 19;
    public static final int INDEX_319 = 14;
    public static final int INDEX_320 = 9;
    public static final int INDEX_321 = 0;
    public static final int INDEX_322 = 4;
    public static final int INDEX_323 = 8;
    public static final int INDEX_324 = 44;
    public static final int INDEX_325 = 6;
    public static final int INDEX_326 = 20;
    public static final int INDEX_327 = 0;
    public static final int INDEX_328 = 15;
    public static final int INDEX_329 = 10;
    public static final int INDEX_330 = 5;
    public static final int INDEX_331 = 9;
    public static final int INDEX_332 = 45;
    public static final int INDEX_333 = 7;
    public static final int INDEX_334 = 21;
    public static final int INDEX_335 = 16;
    public static final int INDEX_336 = 6;
    public static final int INDEX_337 = 10;
    public static final int INDEX_338 = 46;
    public static final int INDEX_339 = 8;
    public static final int INDEX_340 = 0;
    public static final int INDEX_341 = 22;
    public static final int INDEX_342 = 19;
    public static final int INDEX_343 = 7;
    public static final int INDEX_344 = 12;
    public static final int INDEX_345 = 47;
    public static final int INDEX_346 = 1;
    public static final int INDEX_347 = 23;
    public static final int INDEX_348 = 20;
    public static final int INDEX_349 = 0;
    public static final int INDEX_350 = 8;
    public static final int INDEX_351 = 14;
    public static final int INDEX_352 = 48;
    public static final int INDEX_353 = 2;
    public static final int INDEX_354 = 24;
    public static final int INDEX_355 = 21;
    public static final int INDEX_356 = 0;
    public static final int INDEX_357 = 1;
    public static final int INDEX_358 = 9;
    public static final int INDEX_359 = 49;
    public static final int INDEX_360 = 0;
    public static final int INDEX_361 = 3;
    public static final int INDEX_362 = 25;
    public static final int INDEX_363 = 0;
    public static final int INDEX_364 = 1;
    public static final int INDEX_365 = 2;
    public static final int INDEX_366 = 0;
    public static final int INDEX_367 = 50;
    public static final int INDEX_368 = 1;
    public static final int INDEX_369 = 4;
    public static final int INDEX_370 = 26;
    public static final int INDEX_371 = 1;
    public static final int INDEX_372 = 0;
    public static final int INDEX_373 = 3;
    public static final int INDEX_374 = 51;
    public static final int INDEX_375 = 2;
    public static final int INDEX_376 = 5;
    public static final int INDEX_377 = 27;
    public static final int INDEX_378 = 2;
    public static final int INDEX_379 = 1;
    public static final int INDEX_380 = 0;
    public static final int INDEX_381 = 4;
    public static final int INDEX_382 = 0;
    public static final int INDEX_383 = 52;
    public static final int INDEX_384 = 6;
    public static final int INDEX_385 = 28;
    public static final int INDEX_386 = 2;
    public static final int INDEX_387 = 1;
    public static final int INDEX_388 = 5;
    public static final int INDEX_389 = 1;
    /**
     * Declaration order does not follow value order: this last constant holds 53, while INDEX_136,
     * declared far earlier, holds 73.
     */
    public static final int INDEX_390 = 53;

    /**
     * Unlike the INDEX_ fields, array fields are not constant variables, so readers fetch them
     * when this class is initialized and a change to an array reaches them without recompiling.
     * The final modifier fixes which array object the field refers to, and every reader shares
     * that one object. The trailing comma inside braces is allowed by Java and adds no element, so
     * this array has 29 entries at positions 0 to 28, in ascending order.
     */
    public static final int[] STYLEABLE_1 = new int[]{
        2130968700, 2130968707, 2130968708, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
        2130968955, 2130968996, 2130969024, 2130969028, 2130969062, 2130969190, 2130969198, 2130969204,
        2130969205, 2130969209, 2130969230, 2130969254, 2130969384, 2130969523, 2130969581, 2130969613,
        2130969614, 2130969776, 2130969780, 2130969929, 2130969943,
    };

    /**
     * A single entry, so only position 0 is valid. The same id is also the first entry, at
     * position 0, of STYLEABLE_44, STYLEABLE_69 and STYLEABLE_102.
     */
    public static final int[] STYLEABLE_2 = new int[]{
        16842931,
    };

    /**
     * One entry. The same id sits at position 0 of STYLEABLE_27 but at position 3 of
     * STYLEABLE_133, so the position of an id depends on which array holds it.
     */
    public static final int[] STYLEABLE_3 = new int[]{
        16843071,
    };

    /**
     * A zero-length array: every position, including 0, is out of range, and indexing it throws
     * ArrayIndexOutOfBoundsException. Each new int[0] expression creates its own object, so this
     * field and STYLEABLE_14 are different objects even though both are empty.
     */
    public static final int[] STYLEABLE_4 = new int[0];

    /**
     * Six entries; the first two equal the first two of STYLEABLE_1 and the last equals the last
     * of STYLEABLE_1, but the middle entries differ, so positions 2 to 4 do not match between the
     * two arrays.
     */
    public static final int[] STYLEABLE_5 = new int[]{
        2130968700, 2130968707, 2130968864, 2130969190, 2130969780, 2130969943,
    };

    public static final int[] STYLEABLE_6 = new int[]{
        2130969095, 2130969236,
    };

    /**
     * Entries ascend, with the one smaller id first and the larger ids after it; an id added in
     * order would move every later entry up by one position.
     */
    public static final int[] STYLEABLE_7 = new int[]{
        16842994, 2130968776, 2130968779, 2130969369, 2130969370, 2130969512, 2130969715, 2130969723,
    };

    /**
     * Holds the same six ids, in the same order, as STYLEABLE_124, yet the two are separate
     * objects: comparing the fields with == gives false, while Arrays.equals gives true.
     */
    public static final int[] STYLEABLE_8 = new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * The id at position 1 here is the only entry of STYLEABLE_125 and the first entry of
     * STYLEABLE_10; for that id, position 1 is right against this array but position 0 against the
     * other two.
     */
    public static final int[] STYLEABLE_9 = new int[]{
        16842960, 16843161,
    };

    /**
     * Four entries, positions 0 to 3; position 0 holds the same id as STYLEABLE_125.
     */
    public static final int[] STYLEABLE_10 = new int[]{
        16843161, 16843849, 16843850, 16843851,
    };

    /**
     * Nine entries, positions 0 to 8. Its entry at position 3 is the only entry of STYLEABLE_47,
     * and the same id sits at position 12 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_11 = new int[]{
        16842964, 16843919, 16844096, 2130969062, 2130969096, 2130969358, 2130969359, 2130969360,
        2130969766,
    };

    public static final int[] STYLEABLE_12 = new int[]{
        2130969757, 2130969758, 2130969762, 2130969763,
    };

    public static final int[] STYLEABLE_13 = new int[]{
        2130969354, 2130969355, 2130969356,
    };

    /**
     * Empty like STYLEABLE_4 but a distinct object, so no position is in range here either.
     */
    public static final int[] STYLEABLE_14 = new int[0];

    public static final int[] STYLEABLE_15 = new int[]{
        16843033, 2130969746, 2130969926, 2130969927,
    };

    public static final int[] STYLEABLE_16 = new int[]{
        16843074, 2130969920, 2130969921, 2130969922,
    };

    public static final int[] STYLEABLE_17 = new int[]{
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };

    /**
     * Twenty-two entries. Its first id is also at position 0 of STYLEABLE_17, STYLEABLE_30,
     * STYLEABLE_87, STYLEABLE_114, STYLEABLE_115, STYLEABLE_134 and STYLEABLE_136.
     */
    public static final int[] STYLEABLE_18 = new int[]{
        16842804, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130969040, 2130969041,
        2130969042, 2130969043, 2130969045, 2130969046, 2130969047, 2130969048, 2130969068, 2130969130,
        2130969166, 2130969175, 2130969283, 2130969362, 2130969838, 2130969893,
    };

    /**
     * With 127 entries, positions 0 to 126, this is the longest array here, and every INDEX_
     * value, the largest being 73, falls within it.
     */
    public static final int[] STYLEABLE_19 = new int[]{
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
        2130968609, 2130968610, 2130968616, 2130968664, 2130968665, 2130968666, 2130968667, 2130968691,
        2130968749, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968781, 2130968782,
        2130968810, 2130968821, 2130968878, 2130968879, 2130968880, 2130968882, 2130968883, 2130968884,
        2130968885, 2130968910, 2130968912, 2130968934, 2130968965, 2130969015, 2130969020, 2130969021,
        2130969030, 2130969035, 2130969053, 2130969054, 2130969058, 2130969059, 2130969061, 2130969204,
        2130969223, 2130969365, 2130969366, 2130969367, 2130969368, 2130969371, 2130969372, 2130969373,
        2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969553, 2130969554,
        2130969555, 2130969580, 2130969582, 2130969621, 2130969625, 2130969626, 2130969627, 2130969652,
        2130969657, 2130969659, 2130969660, 2130969734, 2130969735, 2130969794, 2130969861, 2130969863,
        2130969864, 2130969865, 2130969867, 2130969868, 2130969869, 2130969870, 2130969881, 2130969882,
        2130969948, 2130969949, 2130969952, 2130969953, 2130969992, 2130970008, 2130970009, 2130970010,
        2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017,
    };

    /**
     * Twenty-seven entries, positions 0 to 26; a position of 27 or more is past its end.
     */
    public static final int[] STYLEABLE_20 = new int[]{
        2130968689, 2130968701, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968717,
        2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
        2130968726, 2130968727, 2130969206, 2130969207, 2130969282, 2130969442, 2130969446, 2130969530,
        2130969532, 2130969990, 2130969991,
    };

    public static final int[] STYLEABLE_21 = new int[]{
        16843065, 2130969195, 2130969231, 2130969456, 2130969707, 2130969709, 2130969961, 2130969964,
        2130969969,
    };

    public static final int[] STYLEABLE_22 = new int[]{
        2130968623, 2130968709, 2130969062, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
        2130969119, 2130969120, 2130969199, 2130969451, 2130969522, 2130969545, 2130969547, 2130969548,
        2130969637,
    };

    public static final int[] STYLEABLE_23 = new int[]{
        16843072, 2130968940, 2130969248, 2130969673, 2130969681,
    };

    /**
     * Twenty-four entries. The pair of ids that forms all of STYLEABLE_84 appears here at
     * positions 21 and 22, but at positions 3 and 4 of STYLEABLE_23.
     */
    public static final int[] STYLEABLE_24 = new int[]{
        16843039, 16843040, 16843840, 2130968709, 2130968735, 2130968736, 2130968737, 2130968738,
        2130968739, 2130968741, 2130968742, 2130968743, 2130968744, 2130969184, 2130969389, 2130969390,
        2130969391, 2130969545, 2130969547, 2130969548, 2130969552, 2130969673, 2130969681, 2130969706,
    };

    public static final int[] STYLEABLE_25 = new int[]{
        2130968671,
    };

    public static final int[] STYLEABLE_26 = new int[]{
        2130969620, 2130969704,
    };

    /**
     * Thirteen entries. The only entry of STYLEABLE_3 sits here at position 0, followed at
     * position 1 by the first entry of STYLEABLE_23.
     */
    public static final int[] STYLEABLE_27 = new int[]{
        16843071, 16843072, 2130968785, 2130968786, 2130968787, 2130968789, 2130968790, 2130968791,
        2130968956, 2130968957, 2130968959, 2130968960, 2130968962,
    };

    public static final int[] STYLEABLE_28 = new int[]{
        2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800,
        2130968801, 2130968802, 2130968803,
    };

    public static final int[] STYLEABLE_29 = new int[]{
        16843016, 2130968807, 2130968808, 2130968809,
    };

    /**
     * Forty-two entries in ascending order, smaller ids first; positions run 0 to 41.
     */
    public static final int[] STYLEABLE_30 = new int[]{
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968813, 2130968814,
        2130968818, 2130968819, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828,
        2130968829, 2130968830, 2130968831, 2130968832, 2130968837, 2130968838, 2130968839, 2130968841,
        2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130969082,
        2130969196, 2130969210, 2130969215, 2130969639, 2130969673, 2130969681, 2130969711, 2130969883,
        2130969898,
    };

    public static final int[] STYLEABLE_31 = new int[]{
        2130968812, 2130968833, 2130968834, 2130968835, 2130969661, 2130969724, 2130969726,
    };

    public static final int[] STYLEABLE_32 = new int[]{
        2130969232, 2130969234, 2130969235,
    };

    public static final int[] STYLEABLE_33 = new int[]{
        2130968853, 2130968856,
    };

    public static final int[] STYLEABLE_34 = new int[]{
        2130968854, 2130969420, 2130969662,
    };

    public static final int[] STYLEABLE_35 = new int[]{
        2130968868, 2130968869, 2130968870, 2130968963, 2130969098, 2130969099, 2130969100, 2130969101,
        2130969102, 2130969103, 2130969104, 2130969105, 2130969113, 2130969177, 2130969445, 2130969646,
        2130969648, 2130969767, 2130969929, 2130969931, 2130969932, 2130969939, 2130969942, 2130969947,
    };

    public static final int[] STYLEABLE_36 = new int[]{
        2130969292, 2130969293,
    };

    public static final int[] STYLEABLE_37 = new int[]{
        16843173, 16843551, 16844359, 2130968672, 2130969278,
    };

    public static final int[] STYLEABLE_38 = new int[]{
        16843015, 2130968773, 2130968783, 2130968784,
    };

    /**
     * Shares its first thirteen entries, positions 0 to 12, with STYLEABLE_42, after which the two
     * differ: the next id here is at position 13 but at 15 in STYLEABLE_42, because that array
     * holds two extra ids before it.
     */
    public static final int[] STYLEABLE_39 = new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968676, 2130968679,
        2130968730, 2130968731, 2130968732, 2130968805, 2130968945, 2130968946, 2130969039, 2130969146,
        2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
        2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163,
        2130969164, 2130969186, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
        2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
        2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
        2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
        2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
        2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
        2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
        2130969349, 2130969352, 2130969357, 2130969506, 2130969507, 2130969561, 2130969572, 2130969578,
        2130969615, 2130969616, 2130969617, 2130969972, 2130969974, 2130969976, 2130969998,
    };

    /**
     * Starts with the same id as STYLEABLE_39 and STYLEABLE_42, but its position 1 already holds a
     * different id, so these arrays' positions do not line up even near the start.
     */
    public static final int[] STYLEABLE_40 = new int[]{
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968730, 2130968731, 2130968732,
        2130968805, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968942, 2130968945,
        2130968946, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
        2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161,
        2130969162, 2130969163, 2130969164, 2130969186, 2130969286, 2130969294, 2130969295, 2130969296,
        2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
        2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
        2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
        2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
        2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
        2130969337, 2130969338, 2130969339, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
        2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969353, 2130969357,
    };

    public static final int[] STYLEABLE_41 = new int[]{
        2130968948, 2130969577,
    };

    /**
     * Besides the extra ids near its start, this array lacks an id that STYLEABLE_39 has between
     * the ones ending in 311 and 313, so entries past that point lie at yet another offset from
     * that array.
     */
    public static final int[] STYLEABLE_42 = new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968676, 2130968679, 2130968730, 2130968731, 2130968732, 2130968805, 2130968941, 2130968945,
        2130968946, 2130969014, 2130969039, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
        2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
        2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969186, 2130969294, 2130969295,
        2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
        2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
        2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
        2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
        2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969336, 2130969337,
        2130969338, 2130969339, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
        2130969347, 2130969348, 2130969349, 2130969352, 2130969357, 2130969506, 2130969507, 2130969561,
        2130969572, 2130969578, 2130969617, 2130969974, 2130969976,
    };

    public static final int[] STYLEABLE_43 = new int[]{
        2130969277, 2130969765,
    };

    public static final int[] STYLEABLE_44 = new int[]{
        16842931, 2130969289, 2130969290, 2130969291, 2130969340, 2130969350, 2130969351,
    };

    public static final int[] STYLEABLE_45 = new int[]{
        2130968688, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968997,
        2130968998, 2130968999, 2130969453,
    };

    public static final int[] STYLEABLE_46 = new int[]{
        2130968684, 2130968685, 2130968729, 2130968877, 2130969044, 2130969183, 2130969733, 2130969904,
    };

    /**
     * The single id here appears at position 12 of STYLEABLE_1, 3 of STYLEABLE_11, 2 of
     * STYLEABLE_22, 1 of STYLEABLE_48 and 4 of STYLEABLE_50, so a position taken from one of these
     * arrays picks something else in another.
     */
    public static final int[] STYLEABLE_47 = new int[]{
        2130969062,
    };

    public static final int[] STYLEABLE_48 = new int[]{
        2130968867, 2130969062, 2130969106, 2130969107, 2130969196, 2130969711, 2130969716,
    };

    /**
     * Two entries; its first entry is the whole of STYLEABLE_51, so position 0 picks the same id
     * in both arrays.
     */
    public static final int[] STYLEABLE_49 = new int[]{
        2130968733, 2130968734,
    };

    public static final int[] STYLEABLE_50 = new int[]{
        16842766, 2130968709, 2130968710, 2130968748, 2130969062, 2130969082, 2130969121, 2130969122,
        2130969196, 2130969208, 2130969444, 2130969611, 2130969639, 2130969673, 2130969681, 2130969711,
        2130969985,
    };

    /**
     * One entry, equal to position 0 of STYLEABLE_49.
     */
    public static final int[] STYLEABLE_51 = new int[]{
        2130968733,
    };

    public static final int[] STYLEABLE_52 = new int[]{
        2130969265, 2130969363,
    };

    public static final int[] STYLEABLE_53 = new int[]{
        2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
    };

    public static final int[] STYLEABLE_54 = new int[]{
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969165, 2130969174, 2130969175, 2130969176,
        2130969982,
    };

    public static final int[] STYLEABLE_55 = new int[]{
        16843017, 16843264, 2130969179,
    };

    /**
     * Three entries; its last id sits at position 2 here but at position 1 of STYLEABLE_57, which
     * lacks the middle entry.
     */
    public static final int[] STYLEABLE_56 = new int[]{
        16842755, 16842960, 16842961,
    };

    /**
     * Equals STYLEABLE_56 without that array's middle id, so the shared last id moves from
     * position 2 there to position 1 here.
     */
    public static final int[] STYLEABLE_57 = new int[]{
        16842755, 16842961,
    };

    public static final int[] STYLEABLE_58 = new int[]{
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051,
    };

    public static final int[] STYLEABLE_59 = new int[]{
        16843173, 16844052,
    };

    public static final int[] STYLEABLE_60 = new int[]{
        2130968674, 2130968745, 2130968767, 2130968964, 2130968985, 2130969224, 2130969225, 2130969226,
        2130969228, 2130969543, 2130969641, 2130969642, 2130969643, 2130970000,
    };

    public static final int[] STYLEABLE_61 = new int[]{
        2130969389, 2130969390, 2130969391, 2130969545, 2130969547, 2130969548, 2130969550, 2130969552,
    };

    /**
     * Nineteen entries. STYLEABLE_137 holds its entries from position 1 onward but without the
     * first one, so the id at position 10 here is at position 9 there.
     */
    public static final int[] STYLEABLE_62 = new int[]{
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968989, 2130969181, 2130969506, 2130969508, 2130969972, 2130969974,
        2130969976,
    };

    /**
     * Twenty-one entries. The first sixteen, positions 0 to 15, match STYLEABLE_65; at position 16
     * this array holds the id ending in 002, while STYLEABLE_65 has the one ending in 001 there
     * and that array's id ending in 002 sits at position 17.
     */
    public static final int[] STYLEABLE_63 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968989, 2130969181, 2130969506, 2130969508, 2130969974, 2130969976, 2130970002,
        2130970003, 2130970004, 2130970005, 2130970006,
    };

    public static final int[] STYLEABLE_64 = new int[]{
        2130968989, 2130969039, 2130969181, 2130969275, 2130969508, 2130969561, 2130969563, 2130969564,
        2130969565, 2130969566, 2130969727, 2130969974,
    };

    /**
     * Same length and first sixteen entries as STYLEABLE_63, but from position 16 on every entry
     * is one id lower.
     */
    public static final int[] STYLEABLE_65 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968989, 2130969181, 2130969506, 2130969508, 2130969974, 2130969976, 2130970001,
        2130970002, 2130970003, 2130970004, 2130970005,
    };

    public static final int[] STYLEABLE_66 = new int[]{
        2130969181, 2130969508, 2130969509, 2130969510, 2130969533, 2130969535, 2130969536, 2130969979,
        2130969980, 2130969981, 2130969994, 2130969995, 2130969996,
    };

    public static final int[] STYLEABLE_67 = new int[]{
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968730, 2130968731, 2130968732, 2130968805, 2130968945, 2130968946, 2130969186, 2130969294,
        2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
        2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
        2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
        2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
        2130969327, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
        2130969336, 2130969337, 2130969338, 2130969339, 2130969341, 2130969342, 2130969343, 2130969344,
        2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969357, 2130969443,
        2130969448, 2130969455, 2130969459,
    };

    public static final int[] STYLEABLE_68 = new int[]{
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969028, 2130969033, 2130969449, 2130969710,
    };

    public static final int[] STYLEABLE_69 = new int[]{
        16842931, 16842996, 16842997, 16843137,
    };

    public static final int[] STYLEABLE_70 = new int[]{
        2130969229, 2130969233,
    };

    public static final int[] STYLEABLE_71 = new int[]{
        16843436, 16843437,
    };

    public static final int[] STYLEABLE_72 = new int[]{
        2130968702, 2130968703, 2130968704, 2130968705, 2130968709,
    };

    public static final int[] STYLEABLE_73 = new int[]{
        2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
    };

    public static final int[] STYLEABLE_74 = new int[]{
        16843296, 16843916, 2130969052, 2130969719, 2130969720, 2130969721, 2130969722,
    };

    public static final int[] STYLEABLE_75 = new int[]{
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968709, 2130968710, 2130968973,
        2130969062, 2130969209, 2130969211, 2130969212, 2130969213, 2130969216, 2130969217, 2130969639,
        2130969673, 2130969681, 2130969768, 2130969769, 2130969945,
    };

    public static final int[] STYLEABLE_76 = new int[]{
        16842766, 2130968811, 2130969661, 2130969726,
    };

    /**
     * Eleven entries; its last, at position 10, is the largest value in any array here and stays
     * below Integer.MAX_VALUE, 2147483647, so it fits in an int without wrapping.
     */
    public static final int[] STYLEABLE_77 = new int[]{
        16843277, 2130968709, 2130969000, 2130969001, 2130969002, 2130969003, 2130969529, 2130969622,
        2130970033, 2130970034, 2130970035,
    };

    public static final int[] STYLEABLE_78 = new int[]{
        16843191, 16843192, 16843193, 16843194, 2130969246, 2130969258, 2130969259, 2130969266,
        2130969267, 2130969272,
    };

    public static final int[] STYLEABLE_79 = new int[]{
        16843237, 2130968788, 2130968813, 2130968815, 2130968816, 2130968817, 2130968818, 2130969639,
        2130969673, 2130969681, 2130969759, 2130969768, 2130969769,
    };

    public static final int[] STYLEABLE_80 = new int[]{
        16843015, 2130968773, 2130968775, 2130968777, 2130968778, 2130968783, 2130968804, 2130968820,
        2130969085, 2130969092, 2130969987,
    };

    public static final int[] STYLEABLE_81 = new int[]{
        2130969760, 2130969761,
    };

    public static final int[] STYLEABLE_82 = new int[]{
        2130969029, 2130969031, 2130969032, 2130969034, 2130969284,
    };

    public static final int[] STYLEABLE_83 = new int[]{
        2130968783, 2130969987,
    };

    /**
     * Two ids that also appear as an adjacent pair in many larger arrays, at positions 3 and 4 of
     * STYLEABLE_23, 21 and 22 of STYLEABLE_24 and 62 and 63 of STYLEABLE_133.
     */
    public static final int[] STYLEABLE_84 = new int[]{
        2130969673, 2130969681,
    };

    public static final int[] STYLEABLE_85 = new int[]{
        2130969907, 2130969908, 2130969909, 2130969910, 2130969965, 2130969966, 2130969967,
    };

    /**
     * Three entries that differ from STYLEABLE_87 only at position 0; positions 1 and 2 pick the
     * same ids in both.
     */
    public static final int[] STYLEABLE_86 = new int[]{
        16843958, 16844159, 2130969362,
    };

    public static final int[] STYLEABLE_87 = new int[]{
        16842804, 16844159, 2130969362,
    };

    public static final int[] STYLEABLE_88 = new int[]{
        2130968709, 2130968855, 2130969276,
    };

    public static final int[] STYLEABLE_89 = new int[]{
        2130969385, 2130969387, 2130969522, 2130969777, 2130969930,
    };

    /**
     * Six entries. Its fourth id, at position 3 here, sits at position 5 of STYLEABLE_91, and its
     * last id does not appear in STYLEABLE_91 at all.
     */
    public static final int[] STYLEABLE_90 = new int[]{
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };

    public static final int[] STYLEABLE_91 = new int[]{
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968673, 2130968949,
        2130969216, 2130969217, 2130969531, 2130969708, 2130969955,
    };

    public static final int[] STYLEABLE_92 = new int[]{
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969610, 2130969770,
    };

    public static final int[] STYLEABLE_93 = new int[]{
        2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465,
    };

    public static final int[] STYLEABLE_94 = new int[]{
        2130968676, 2130968679, 2130969039, 2130969505, 2130969507, 2130969561, 2130969615, 2130969616,
        2130969617, 2130969974,
    };

    public static final int[] STYLEABLE_95 = new int[]{
        2130969534, 2130969537,
    };

    public static final int[] STYLEABLE_96 = new int[]{
        2130968682, 2130968986, 2130969286, 2130969466, 2130969506, 2130969712,
    };

    public static final int[] STYLEABLE_97 = new int[]{
        2130969004, 2130969287,
    };

    public static final int[] STYLEABLE_98 = new int[]{
        2130969835, 2130969836, 2130969837,
    };

    public static final int[] STYLEABLE_99 = new int[]{
        16843093, 16843097, 16843173, 2130969388, 2130969673,
    };

    public static final int[] STYLEABLE_100 = new int[]{
        2130968614, 2130968709, 2130969062, 2130969244, 2130969245, 2130969250, 2130969251, 2130969255,
        2130969256, 2130969257, 2130969269, 2130969270, 2130969271, 2130969272, 2130969281, 2130969450,
    };

    public static final int[] STYLEABLE_101 = new int[]{
        2130969189, 2130969253, 2130969452, 2130969545, 2130969550, 2130969552, 2130969673, 2130969681,
    };

    public static final int[] STYLEABLE_102 = new int[]{
        16842931, 16842964, 16842973, 16843039, 2130968751, 2130969031, 2130969032, 2130969050,
        2130969062, 2130969189, 2130969245, 2130969247, 2130969249, 2130969250, 2130969251, 2130969252,
        2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
        2130969268, 2130969270, 2130969272, 2130969273, 2130969450, 2130969673, 2130969681, 2130969771,
        2130969772, 2130969773, 2130969774, 2130969956,
    };

    public static final int[] STYLEABLE_103 = new int[]{
        2130968852, 2130969834,
    };

    public static final int[] STYLEABLE_104 = new int[]{
        2130968690, 2130969036, 2130969037, 2130969038, 2130969361, 2130969439, 2130969447, 2130969511,
        2130969527, 2130969539, 2130969640, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745,
        2130969957, 2130969958, 2130969959,
    };

    public static final int[] STYLEABLE_105 = new int[]{
        16843126, 16843465, 2130969542,
    };

    public static final int[] STYLEABLE_106 = new int[]{
        2130969756,
    };

    public static final int[] STYLEABLE_107 = new int[]{
        16842972, 16843551, 2130969328, 2130969506, 2130969998,
    };

    /**
     * One id, found also at position 1 of STYLEABLE_34.
     */
    public static final int[] STYLEABLE_108 = new int[]{
        2130969420,
    };

    public static final int[] STYLEABLE_109 = new int[]{
        2130969457, 2130969989,
    };

    public static final int[] STYLEABLE_110 = new int[]{
        2130969544, 2130969551,
    };

    public static final int[] STYLEABLE_111 = new int[]{
        16842948, 16842987, 16842993, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
        2130969288, 2130969638, 2130969732, 2130969747,
    };

    public static final int[] STYLEABLE_112 = new int[]{
        2130969238,
    };

    public static final int[] STYLEABLE_113 = new int[]{
        2130968740,
    };

    public static final int[] STYLEABLE_114 = new int[]{
        16842804, 16843087, 16843088, 2130968709, 2130969005, 2130969007, 2130969062, 2130969178,
        2130969197, 2130969522, 2130969768, 2130969769, 2130969928,
    };

    public static final int[] STYLEABLE_115 = new int[]{
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968677, 2130968678,
        2130968692, 2130968699, 2130968709, 2130968857, 2130968939, 2130969006, 2130969185, 2130969189,
        2130969197, 2130969218, 2130969285, 2130969618, 2130969619, 2130969649, 2130969650, 2130969651,
        2130969775, 2130969784, 2130969986, 2130969999,
    };

    public static final int[] STYLEABLE_116 = new int[]{
        2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968974, 2130968975, 2130968976,
        2130968977, 2130968978,
    };

    public static final int[] STYLEABLE_117 = new int[]{
        2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969673,
        2130969681, 2130969768, 2130969769,
    };

    public static final int[] STYLEABLE_118 = new int[]{
        16843039, 16843040, 16843840, 2130968709, 2130968735, 2130968967, 2130969673, 2130969681,
    };

    public static final int[] STYLEABLE_119 = new int[]{
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969187, 2130969188, 2130969279, 2130969280,
        2130969458, 2130969905, 2130969906, 2130969911, 2130969912, 2130969913, 2130969917, 2130969918,
        2130969919, 2130969923, 2130969924, 2130969925, 2130969961, 2130969962, 2130969963, 2130969968,
    };

    public static final int[] STYLEABLE_120 = new int[]{
        2130969729, 2130969730, 2130969731,
    };

    public static final int[] STYLEABLE_121 = new int[]{
        16843039, 2130968612, 2130968680, 2130968706, 2130968709, 2130968710, 2130969062, 2130969440,
        2130969673, 2130969681,
    };

    public static final int[] STYLEABLE_122 = new int[]{
        16842930, 16843126, 16843131, 16843362, 2130969581,
    };

    public static final int[] STYLEABLE_123 = new int[]{
        16842960, 2130968947,
    };

    /**
     * Same contents as STYLEABLE_8 but a separate object.
     */
    public static final int[] STYLEABLE_124 = new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * One id, which is position 1 of STYLEABLE_9 and position 0 of STYLEABLE_10.
     */
    public static final int[] STYLEABLE_125 = new int[]{
        16843161,
    };

    public static final int[] STYLEABLE_126 = new int[]{
        2130969008,
    };

    public static final int[] STYLEABLE_127 = new int[]{
        16843044, 16843045, 16843074, 2130969714, 2130969740, 2130969790, 2130969791, 2130969795,
        2130969914, 2130969915, 2130969916, 2130969960, 2130969970, 2130969971,
    };

    /**
     * One id, which is the last entry of both STYLEABLE_83, at position 1, and STYLEABLE_80, at
     * position 10.
     */
    public static final int[] STYLEABLE_128 = new int[]{
        2130969987,
    };

    public static final int[] STYLEABLE_129 = new int[]{
        16842754, 16842994, 16843087,
    };

    public static final int[] STYLEABLE_130 = new int[]{
        2130969798, 2130969800, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807,
        2130969808, 2130969809, 2130969810, 2130969811, 2130969814, 2130969815, 2130969816, 2130969817,
        2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969827, 2130969828,
        2130969830, 2130969832, 2130969833,
    };

    public static final int[] STYLEABLE_131 = new int[]{
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969166, 2130969175, 2130969838, 2130969893,
    };

    public static final int[] STYLEABLE_132 = new int[]{
        2130969888,
    };

    /**
     * Seventy-four entries, positions 0 to 73, which makes the largest INDEX_ value, 73, its last
     * valid position.
     */
    public static final int[] STYLEABLE_133 = new int[]{
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968756, 2130968757,
        2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
        2130968766, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968987,
        2130968988, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
        2130969079, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969093,
        2130969094, 2130969097, 2130969191, 2130969192, 2130969193, 2130969194, 2130969200, 2130969201,
        2130969202, 2130969203, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969574,
        2130969575, 2130969576, 2130969594, 2130969595, 2130969596, 2130969673, 2130969681, 2130969749,
        2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969781, 2130969782,
        2130969783,
    };

    public static final int[] STYLEABLE_134 = new int[]{
        16842804, 2130969080, 2130969081,
    };

    public static final int[] STYLEABLE_135 = new int[]{
        16842927, 16843072, 2130968774, 2130968865, 2130968866, 2130968950, 2130968951, 2130968952,
        2130968953, 2130968954, 2130968955, 2130969384, 2130969386, 2130969441, 2130969450, 2130969520,
        2130969521, 2130969581, 2130969776, 2130969778, 2130969779, 2130969929, 2130969933, 2130969934,
        2130969935, 2130969936, 2130969937, 2130969938, 2130969940, 2130969941,
    };

    public static final int[] STYLEABLE_136 = new int[]{
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968709,
    };

    /**
     * Twelve entries; drops the first id of STYLEABLE_62 and keeps the next eleven in order, then
     * ends with an id that STYLEABLE_62 holds at position 16.
     */
    public static final int[] STYLEABLE_137 = new int[]{
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130969972,
    };

    public static final int[] STYLEABLE_138 = new int[]{
        16842960, 2130968698, 2130968943, 2130968944, 2130969056, 2130969287, 2130969503, 2130969561,
        2130969748, 2130969973, 2130969975,
    };

    /**
     * Five entries; its first id is also at position 1 of STYLEABLE_123.
     */
    public static final int[] STYLEABLE_139 = new int[]{
        2130968947, 2130969633, 2130969634, 2130969635, 2130969636,
    };

    /**
     * Its first entry, at position 0, is the smallest value in any array here.
     */
    public static final int[] STYLEABLE_140 = new int[]{
        16842752, 16842970, 2130969546, 2130969549, 2130969903,
    };

    /**
     * Three ids that STYLEABLE_75 holds at positions 0, 6 and 7, so only position 0 picks the same
     * id in both.
     */
    public static final int[] STYLEABLE_141 = new int[]{
        16842964, 2130968709, 2130968710,
    };

    /**
     * One id, found at position 0 of STYLEABLE_39, STYLEABLE_40, STYLEABLE_42, STYLEABLE_67 and
     * STYLEABLE_111 but at position 1 of STYLEABLE_68.
     */
    public static final int[] STYLEABLE_142 = new int[]{
        16842948,
    };

    /**
     * Three entries, positions 0 to 2; its middle id is also at position 0 of STYLEABLE_7 and
     * position 1 of STYLEABLE_129.
     */
    public static final int[] STYLEABLE_143 = new int[]{
        16842960, 16842994, 16842995,
    };

}
