function result = switchtest(choice, value)
% SWITCHTEST Applies the operation named by CHOICE to VALUE.
% A VALUE given as text, as it comes from the command line, is read as a number.
  if ischar(value)
    value = str2double(value);
  end
  switch choice
    case 'double'
      result = 2 * value;
    case 'square'
      result = value ^ 2;
    case 'negate'
      result = -value;
    otherwise
      error('switchtest:unknownChoice', 'Unknown choice: %s', choice);
  end
end
